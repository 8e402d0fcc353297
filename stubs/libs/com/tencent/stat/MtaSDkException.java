// Plain stand-in for the Tencent MTA stats service (com.tencent.stat), not served: the error
// StatService.startStatService may throw.
package com.tencent.stat;

public class MtaSDkException extends Exception {
    public MtaSDkException(String message) {
        super(message);
    }
}
