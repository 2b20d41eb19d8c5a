package cn.uc.gamesdk;

/** Stand-in for the UC game SDK: how the SDK answers a call, with a status code and its data. */
public interface UCCallbackListener<T> {
	void callback(int code, T data);
}
