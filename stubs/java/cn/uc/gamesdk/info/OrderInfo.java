package cn.uc.gamesdk.info;

/** Stand-in for the UC game SDK: the paid order that pay answers with. */
public class OrderInfo {
	private final String orderId;
	private final float orderAmount;

	public OrderInfo(PaymentInfo payment) {
		orderId = "UC" + payment.getTransactionNumCP();
		orderAmount = payment.getAmount();
	}

	public String getOrderId() {
		return orderId;
	}

	public float getOrderAmount() {
		return orderAmount;
	}

	/** The stand-in has one pay way. */
	public int getPayWay() {
		return 0;
	}

	public String getPayWayName() {
		return "stand-in";
	}
}
