package cn.uc.gamesdk;

/** Stand-in for the UC game SDK: thrown when a listener is null. */
public class UCCallbackListenerNullException extends Exception {
}
