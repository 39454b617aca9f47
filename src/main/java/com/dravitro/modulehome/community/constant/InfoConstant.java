/*
 * Declares four empty nested interfaces inside one constants interface; none of them has a member.
 */
package com.dravitro.modulehome.community.constant;

/**
 * 资讯 类型常量
 */
public interface InfoConstant {

    interface InfoTabType {

    }

    interface InfoNumType {
    }

    interface InfoDataType {

    }

    interface CommunityDataType {

    }
}
