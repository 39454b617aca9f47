/*
 * Maps numeric match status codes to categories, boolean checks and Chinese display text.
 * getStatusText checks the coarse state first: 1 gives not-started texts and 3 gives the finished
 * text. Any other state goes to getStatusDetail, which switches on the status code. Depending on
 * dataSourceMode, it shows elapsed minutes or appends a formatted duration. Elapsed minutes come
 * from timeNeeded in seconds, or, when that is zero, from the gap between the system clock and
 * startTime in milliseconds. Every method is static and keeps no state.
 */
package com.core.lib.app.config;

import com.core.lib.utils.TimeUtils;

public class ConstantStatusCode {

    public interface Event {

    }

    /**
     * Only sport types 1 and 2 are recognised. Type 2 counts just status 20, type 1 counts 20, 21,
     * 22 and 32 to 34, and any other sport type returns false whatever the status.
     */
    public static boolean isPausedOrHalf(int status, int sportType) {
        boolean isPausedOrHalf = false;
        if (sportType == 2) {
            isPausedOrHalf = status == 20;
        } else if (sportType == 1) {
            isPausedOrHalf = status == 32 || status == 33 || status == 34
                    || status == 20 || status == 21 || status == 22;
        }
        return isPausedOrHalf;
    }

    /**
     * True for exactly 25, 35 and 36, the same codes getStatusDetail labels "点球"; the sport type
     * plays no part.
     */
    public static boolean isFinishedStatus(int status) {
        return status == 35 || status == 36 || status == 25;
    }

    /**
     * 獲取賽事狀態分類
     *
     * @param status 赛程状态码
     * @return 1、2、3 或 4；取消/延期/推迟/中断及未知状态为 4
     */
    public static int getStatusCategory(int status) {
        // Unlisted codes, including negatives, fall to the default and return 1, the same as 0.
        // Example: 41 returns 4, 25 returns 2, 100 returns 3, and 999 returns 1.
        switch (status) {
            case 0: return 1;
            case 1:
            case 2:
            case 25: return 2;
            case 100: return 3;
            case 404:
            case 40:
            case 41:
            case 42:
            case 43: return 4;
            case 301:
            case 302:
            case 303:
            case 304:
            case 305:
            case 306:
            case 307:
            case 308:
            case 309:
            case 310:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 20:
            case 21:
            case 22:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 501:
            case 502:
            case 503:
            case 504:
            case 505:
            case 506:
            case 507: return 2;
            default: return 1;
        }
    }

    /**
     * 返回賽事狀態描述
     *
     * @param startTime      開賽時間戳 （毫秒）
     * @param state          为 1 时返回未开始类描述，为 3 时返回完场描述
     * @param status         赛程状态码
     * @param timeNeeded     比賽已進行時間（单位：秒），为 0 时按開賽時間計算
     * @param dataSourceMode 数据模式
     */
    public static String getStatusText(long startTime, int state, int status, long timeNeeded, int dataSourceMode) {
        // State takes priority over status. With state 1, only 41 and 42 get their own text, and
        // every other status, even an in-play code, gives "未".
        if (state == 1) {
            if (status == 41) {
                return "延期";
            }
            if (status == 42) {
                return "推迟";
            }
            return "未";
        }
        // Any state other than 1 or 3 falls through to the per-status text below.
        if (state == 3) {
            return "完";
        }
        return getStatusDetail(startTime, status, timeNeeded, dataSourceMode);
    }

    /**
     * Only these two exact strings count as not started. Null, empty or any other text, including
     * "未" from getStatusText, returns true.
     */
    public static boolean isStarted(String statusDesc) {
        return !("未开赛".equals(statusDesc) || "未开".equals(statusDesc));
    }

    /**
     * 按状态码返回状态描述；部分状态在数据模式 1 时显示已进行的分钟数
     */
    public static String getStatusDetail(long startTime, int status, long timeNeeded, int dataSourceMode) {
        // A negative start time is treated as zero, so the elapsed-minute formula never subtracts
        // a negative value.
        if (startTime < 0) {
            startTime = 0;
        }

        // Every case below assigns detail, except status 10 in data mode 5, which returns this
        // starting value unchanged.
        String detail = "第一盘";
        switch (status) {
            case 0:
                detail = "未开始";
                break;
            case 1:
                if (dataSourceMode == 1) {
                    int minutes;
                    if (timeNeeded == 0) {
                        // Elapsed milliseconds are converted to minutes, rounded up, reduced by 15
                        // and floored at 0. Example: a start 3,000,000 ms ago is 50 minutes, which
                        // gives 35.
                        minutes = (int) Math.ceil((System.currentTimeMillis() - startTime) * 1.0f / (60 * 1000)) - 15;
                        if (minutes < 0) {
                            minutes = 0;
                        }
                    } else {
                        // timeNeeded is in seconds and rounds up. Example: 2,710 s is 45.17
                        // minutes, so 46, which exceeds 45 and shows "45+".
                        minutes = (int) Math.ceil(timeNeeded * 1.0f / 60);
                    }

                    if (minutes > 45) {
                        detail = "45+";
                    } else {
                        detail = String.valueOf(minutes);
                    }
                } else {
                    detail = "上半场";
                }
                break;
            case 2:
                // Same timing rule as status 1, but capped at 90. Example: 5,400 s gives exactly
                // 90 and shows "90", while 5,401 s gives 91 and shows "90+".
                if (dataSourceMode != 1) {
                    detail = "下半场";
                } else {
                    int minutes;
                    if (timeNeeded == 0) {
                        minutes = (int) Math.ceil((System.currentTimeMillis() - startTime) * 1.0f / (60 * 1000)) - 15;
                        if (minutes < 0) {
                            minutes = 0;
                        }
                    } else {
                        minutes = (int) Math.ceil(timeNeeded * 1.0f / 60);
                    }

                    if (minutes > 90) {
                        detail = "90+";
                    } else {
                        detail = String.valueOf(minutes);
                    }
                }
                break;
            case 25:
            case 35:
            case 36:
                detail = "点球";
                break;
            case 100:
                detail = "完场";
                break;
            case 40:
                detail = "取消";
                break;
            case 41:
                detail = "延期";
                break;
            case 42:
                detail = "推迟";
                break;
            case 43:
                detail = "中断";
                break;
            case 301:
                detail = "第一局";
                break;
            case 302:
                detail = "第二局";
                break;
            case 303:
                detail = "第三局";
                break;
            case 304:
                detail = "第四局";
                break;
            case 305:
                detail = "第五局";
                break;
            case 306:
                detail = "第六局";
                break;
            case 307:
                detail = "第七局";
                break;
            case 308:
                detail = "第八局";
                break;
            case 309:
                detail = "第九局";
                break;
            case 310:
                detail = "加时";
                break;
            case 501:
                detail = "第一盘";
                break;
            case 502:
                detail = "第二盘";
                break;
            case 503:
                detail = "第三盘";
                break;
            case 504:
                detail = "第四盘";
                break;
            case 505:
                detail = "第五盘";
                break;
            case 506:
                detail = "第六盘";
                break;
            case 507:
                detail = "第七盘";
                break;

            case 10:
                // Status 10 depends on the mode: 2 gives the first-period text, 3 the first-game
                // text and 5 the starting value. Any other mode shows raw elapsed minutes with no
                // cap.
                if (dataSourceMode == 2) {
                    detail = "第一节";
                } else if (dataSourceMode != 5) {
                    // 模式 5 时保持默认描述
                    if (dataSourceMode == 3) {
                        detail = "第一局";
                    } else {
                        int minutes;
                        if (timeNeeded == 0) {
                            minutes = (int) Math.ceil((System.currentTimeMillis() - startTime) * 1.0f / (60 * 1000)) - 15;
                            if (minutes < 0) {
                                minutes = 0;
                            }
                        } else {
                            minutes = (int) Math.ceil(timeNeeded * 1.0f / 60);
                        }
                        detail = String.valueOf(minutes);
                    }
                }
                break;
            case 11:
                detail = "第一节";
                break;
            case 12:
                detail = "第二节";
                break;
            case 13:
                detail = "第三节";
                break;
            case 14:
                detail = "第四节";
                break;
            case 20:
            case 21:
            case 22:
            case 32:
            case 33:
            case 34:
                // In mode 1 these codes show timeNeeded as rounded-up minutes with no cap, or
                // "90+" when timeNeeded is 0; startTime is not used. Other modes show "加".
                if (dataSourceMode == 1) {
                    if (timeNeeded == 0) {
                        detail = "90+";
                    } else {
                        detail = String.valueOf((int) Math.ceil(timeNeeded * 1.0f / 60));
                    }
                } else {
                    detail = "加";
                }
                break;
            case 30:
                detail = "暂停";
                break;
            case 31:
                detail = "中";
                break;
            // Any status without a case, such as 404, gives "未知".
            default:
                detail = "未知";
                break;
        }

        // 数据模式 2 时，在节次/半场描述后附加时长
        if (dataSourceMode == 2) {
            // Only these seven codes get the suffix. Math.abs formats a negative timeNeeded as its
            // positive value. Example: status 1 in mode 2 yields "上半场", a space, then the
            // formatted duration.
            if (status == 11 || status == 12 || status == 13 || status == 14
                    || status == 1 || status == 2 || status == 20) {
                StringBuffer stringBuffer = new StringBuffer(detail);
                stringBuffer.append(" ");
                stringBuffer.append(TimeUtils.formatDuration(Math.abs(timeNeeded)));
                detail = stringBuffer.toString();
                stringBuffer.setLength(0);
            }
        }
        return detail;
    }
}
