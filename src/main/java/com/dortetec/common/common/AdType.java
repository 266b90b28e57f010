package com.dortetec.common.common;

/**
 * The ad networks behind ADConstant's KS, YLH and CSJ ids.
 */
public enum AdType {
    KS, YLH, CSJ
}
