package com.core.lib.common.thirdparty.paysdk;

/**
 * The parameters a pay SDK is started with; one subclass per channel.
 */
public abstract class PayBean {
}
