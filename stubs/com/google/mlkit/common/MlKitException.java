// Stand-in for ML Kit's com.google.mlkit.common.MlKitException.
package com.google.mlkit.common;

public class MlKitException extends Exception {
    /**
     * Of ML Kit's error codes, only INTERNAL exists here.
     */
    public static final int INTERNAL = 13;
    private final int errorCode;

    public MlKitException(String message, int errorCode, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
