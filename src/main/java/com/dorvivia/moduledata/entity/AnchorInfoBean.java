package com.dorvivia.moduledata.entity;

import java.io.Serializable;

/**
 * An anchor of a scheduled match (MatchPlanBean.anchorList); no member of it is read.
 */
public class AnchorInfoBean implements Serializable {
}
