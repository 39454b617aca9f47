/*
 * Stores the last permission answer and the time it was saved through AndroidSpUtils, and uses the
 * two values to limit how often permission is asked for again.
 */
package com.fenrotia.dq17.utils;

import com.core.lib.utils.AndroidSpUtils;

/**
 * 權限請求狀態管理工具類
 */
public class PermissionUtils {
    
    private static final String PERMISSION_REQUEST_KEY = "Perimission";
    private static final String PERMISSION_TIME_KEY = "Perimission_Time";
    
    // 24小時（毫秒）
    private static final long TWENTY_FOUR_HOURS = 24 * 60 * 60 * 1000L;

    /**
     * 檢查是否需要進行權限請求
     * 
     * @return true 表示需要請求權限，false 表示不需要
     */
    public static boolean shouldRequestPermission() {
        // A missing flag reads as true, so the first check always asks. In that case the
        // saved-time default of "now" is never used.
        boolean hasRequested = AndroidSpUtils.getBoolean(PERMISSION_REQUEST_KEY, Boolean.TRUE);
        long savedTime = AndroidSpUtils.getLong(PERMISSION_TIME_KEY, System.currentTimeMillis());
        long currentTime = System.currentTimeMillis();
        
        // 未保存過或保存的結果為允許時，直接返回 true
        if (hasRequested) {
            return true;
        }
        
        // 如果時間差已經超過24小時，允許再次請求
        long timeDiff = currentTime - savedTime;
        // After a denial, asking resumes once 86,400,000 ms have passed. Saved 86,399,999 ms ago
        // returns false, and 86,400,000 ms ago returns true. A clock set back gives a negative
        // gap, which keeps returning false.
        return timeDiff >= TWENTY_FOUR_HOURS;
    }

    /**
     * 保存權限申請結果
     * 
     * @param isGranted 是否允許
     */
    public static void savePermissionState(boolean isGranted) {
        // Saving true makes every later check return true. The time is stored in both cases and is
        // only consulted after a saved false.
        AndroidSpUtils.putBoolean(PERMISSION_REQUEST_KEY, isGranted);
        AndroidSpUtils.putLong(PERMISSION_TIME_KEY, System.currentTimeMillis());
    }
}
