package cn.uc.gamesdk.info;

/** Stand-in for the UC game SDK: one order that the game asks to be paid. */
public class PaymentInfo {
	private String transactionNumCP;
	private String customInfo;
	private int serverId;
	private String roleId;
	private String roleName;
	private String grade;
	private float amount;

	public void setTransactionNumCP(String transactionNumCP) {
		this.transactionNumCP = transactionNumCP;
	}

	public String getTransactionNumCP() {
		return transactionNumCP;
	}

	public void setCustomInfo(String customInfo) {
		this.customInfo = customInfo;
	}

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public float getAmount() {
		return amount;
	}
}
