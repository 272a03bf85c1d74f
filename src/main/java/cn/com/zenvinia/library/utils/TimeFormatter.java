/*
 * Turns millisecond timestamps into Chinese labels relative to the current day: 今天, 昨天 or 前天, or
 * else a month-day date that gains a year prefix only outside the current year. formatRelativeTime
 * labels one instant with its HH:mm time. formatTimeRange labels a span without times: one day
 * label when both ends share a calendar day, otherwise start and end joined by 至, with a shared
 * month written once. Both measure distances from now and from today's midnight taken from the
 * default Calendar, and future times on other days get dates.
 */
package cn.com.zenvinia.library.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 【日期格式转换工具类】
 * 
 *      时间 --> 描述性语句(当前时区系统时间-t)
 */
public final class TimeFormatter
{
    public final static SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.CHINA);
    
    /**
     * Uses the default locale, while the other formats fix Locale.CHINA.
     */
    public final static SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
    
    /**
     * Has no colons or spaces, so its output can sit in a file name.
     */
    public final static SimpleDateFormat fileNameFormat = new SimpleDateFormat("yyyy-MM-dd-HHmmss", Locale.CHINA);
    
    public final static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm",Locale.CHINA);
    
    public final static SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat("MM月dd日 HH:mm",Locale.CHINA);
    
    /**
     * Pads 0 to 9 with one leading zero: 7 gives "07", 12 stays "12".
     */
    private static String twoDigits(int t) 
    {
        return t < 10 ? "0" + String.valueOf(t) : String.valueOf(t);
    }
    
    /**
     * Labels t against today's midnight: at or after midnight and not later than now is 今天, up to
     * 24 hours before midnight is 昨天, and up to 48 hours is 前天, each followed by HH:mm. Anything
     * else becomes a dated string.
     */
    public static final String formatRelativeTime(long t)
    {
        // The midnight below subtracts hours, minutes, seconds and milliseconds. At
        // 13:45:20.300 it yields 00:00:00.000.
        Calendar currentTime = Calendar.getInstance();
        //得到当天0点的时间
        long currentDateTime = currentTime.getTimeInMillis() - currentTime.get(Calendar.HOUR_OF_DAY) * 60 * 60 * 1000 - currentTime.get(Calendar.MINUTE) * 60 * 1000 - currentTime.get(Calendar.SECOND) * 1000 - currentTime.get(Calendar.MILLISECOND);
        // A second Calendar holds t so that its hour, minute and date fields can be read.
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(t);
        //当前时间和历史时间相差的毫秒数
        long distanceTime = currentTime.getTimeInMillis() - t;
        //当天零点与历史时间相差的毫秒数
        long distanceTimeHistory = currentDateTime - t;
        
        int hour = ca.get(Calendar.HOUR_OF_DAY);
        int minute = ca.get(Calendar.MINUTE);
        // Example: now is 10:00 and t is yesterday 22:00. Midnight minus t is 2 hours, within 24,
        // so the result is 昨天22:00. A t exactly at yesterday's midnight is 24 hours back and still
        // 昨天.
        if (distanceTime >= 0)
        {
            // Zero or negative means t is at or after today's midnight.
            if(distanceTimeHistory <= 0)
            {
                return "今天" + twoDigits(hour) + ":" + twoDigits(minute);
            }
            else if (distanceTimeHistory > 0 && distanceTimeHistory <= 24 * 60 * 60 * 1000)
            {
                return "昨天" + twoDigits(hour) + ":" + twoDigits(minute);
            }
            else if(distanceTimeHistory > 24 * 60 * 60 * 1000 && distanceTimeHistory <= 2 * 24 * 60 * 60 * 1000)
            {
                // Anything older falls through to a date.
                return "前天" + twoDigits(hour) + ":" + twoDigits(minute);
            }
        }
        else
        {
            // t is after now: only a later time on today's date keeps 今天, and later days drop to
            // the dated form below.
            if(distanceTimeHistory < 0 && isSameDay(currentTime.getTimeInMillis(), t))
            {
                return "今天" + twoDigits(hour) + ":" + twoDigits(minute);
            }
        }
        
        // Reached for past times more than 48 hours before midnight and for future times on other
        // days; month and day are padded to two digits.
        int beginYear = ca.get(Calendar.YEAR);
        int beginMonth = ca.get(Calendar.MONTH) + 1;
        int beginDay = ca.get(Calendar.DATE);
        // The year appears only when it differs from the current year, and that form puts a space
        // before the time; the same-year form has none.
        if(currentTime.get(Calendar.YEAR) != beginYear)
        {
            return beginYear + "年" + twoDigits(beginMonth) + "月" + twoDigits(beginDay) + "日 " +twoDigits(hour) + ":" + twoDigits(minute);
        }
        
        return twoDigits(beginMonth) + "月" + twoDigits(beginDay) + "日" + twoDigits(hour) + ":" + twoDigits(minute);
    }
    
    /**
     * Swaps the ends so start is not after end. A range within one calendar day yields a single
     * day label for end with no times. Otherwise start and end labels are joined by 至, and 今天, 昨天
     * and 前天 are used only while neither end forces a date.
     */
    public static final String formatTimeRange(long start , long end)
    {
        if (start > end) 
        {
            long temp = start;
            start = end;
            end = temp;
        }
        
        // Separate Calendars let both ends be compared by year and day-of-year below.
        Calendar endCal = Calendar.getInstance();
        endCal.setTimeInMillis(end);
        Calendar startCal = Calendar.getInstance();
        startCal.setTimeInMillis(start);
        String endString = null ;
        String startString = null;
        Calendar currentTime = Calendar.getInstance();
        //得到当天0点的时间
        long currentDateTime = currentTime.getTimeInMillis() - currentTime.get(Calendar.HOUR_OF_DAY) * 60 * 60 * 1000 - currentTime.get(Calendar.MINUTE) * 60 * 1000 - currentTime.get(Calendar.SECOND) * 1000 - currentTime.get(Calendar.MILLISECOND);
        //开始和结束是否是同一天
        if ((endCal.get(Calendar.YEAR) == startCal.get(Calendar.YEAR)) && (endCal.get(Calendar.DAY_OF_YEAR) == startCal.get(Calendar.DAY_OF_YEAR)))
        {
            // Same day: the one label is derived from end alone, so start only matters for the day
            // test above.
            long distanceTime = currentTime.getTimeInMillis() - end;
            // Distance of end from today's midnight; zero or negative means end is today.
            long distanceTimeHistory = currentDateTime - end;
            
            // Same thresholds as formatRelativeTime but without the time: an end at yesterday
            // 15:00 gives just 昨天.
            if(distanceTime >= 0)
            {
                int hour = endCal.get(Calendar.HOUR_OF_DAY);
                int minute = endCal.get(Calendar.MINUTE);
                
                if(distanceTimeHistory <= 0)
                {
                    startString = "今天";
                }
                else if(distanceTimeHistory > 0 && distanceTimeHistory <= 24 * 60 * 60 * 1000)
                {
                    startString = "昨天";
                }
                else if(distanceTimeHistory > 24 * 60 * 60 * 1000 && distanceTimeHistory <= 2 * 24 * 60 * 60 * 1000)
                {
                    startString = "前天";
                }
                else
                {
                    // More than 48 hours before midnight: month and day, with the year prefixed
                    // only outside the current year.
                    int endYear = endCal.get(Calendar.YEAR);
                    int endMonth = endCal.get(Calendar.MONTH) + 1;
                    int endDay = endCal.get(Calendar.DATE);
                    if(currentTime.get(Calendar.YEAR) != endYear)
                    {
                        startString =  endYear + "年" + twoDigits(endMonth) + "月" + twoDigits(endDay) + "日";
                    }
                    else
                    {
                        startString =  twoDigits(endMonth) + "月" + twoDigits(endDay) + "日";
                    }
                }

            }
            else
            {
                // End is after now, so even a time later today is shown as a date rather than 今天.
                int endYear = endCal.get(Calendar.YEAR);
                int endMonth = endCal.get(Calendar.MONTH) + 1;
                int endDay = endCal.get(Calendar.DATE);
                if(currentTime.get(Calendar.YEAR) != endYear)
                {
                    startString =  endYear + "年" + twoDigits(endMonth) + "月" + twoDigits(endDay) + "日";
                }
                else
                {
                    startString =  twoDigits(endMonth) + "月" + twoDigits(endDay) + "日";
                }
            }
            //同一天只返回一个日期描述
            return startString;
        }
        else
        {
            // Different days: each end gets its distance from now and from today's midnight,
            // measured the same way as in the same-day path.
            long distanceTimeStart = currentTime.getTimeInMillis() - start;
            long distanceTimeStartHistory = currentDateTime - start;
            long distanceTimeEnd = currentTime.getTimeInMillis() - end;
            long distanceTimeEndHistory = currentDateTime - end;
            //开始字符串是否为具体日期(否则为今天/昨天/前天)
            boolean startIsDate;
            
            //开始字符串
            if(distanceTimeStart >= 0)
            {
                int hour = startCal.get(Calendar.HOUR_OF_DAY);
                int minute = startCal.get(Calendar.MINUTE);
                
                // startIsDate tells the end branch below whether start already became a date.
                if(distanceTimeStartHistory <= 0)
                {
                    startIsDate = false;
                    startString = "今天";
                }
                else if(distanceTimeStartHistory > 0 && distanceTimeStartHistory <= 24 * 60 * 60 * 1000)
                {
                    startIsDate = false;
                    startString = "昨天";
                }
                else if(distanceTimeStartHistory > 24 * 60 * 60 * 1000 && distanceTimeStartHistory <= 2 * 24 * 60 * 60 * 1000)
                {
                    startIsDate = false;
                    startString = "前天";
                }
                else
                {
                    int beginYear = startCal.get(Calendar.YEAR);
                    int beginMonth = startCal.get(Calendar.MONTH) + 1;
                    int beginDay = startCal.get(Calendar.DATE);
                    if(currentTime.get(Calendar.YEAR) != beginYear)
                    {
                        startString =  beginYear + "年" + twoDigits(beginMonth) + "月" + twoDigits(beginDay) + "日";
                    }
                    else
                    {
                        startString =  twoDigits(beginMonth) + "月" + twoDigits(beginDay) + "日";
                    }
                    // A dated start forces the end to be dated too, so a plain date is never
                    // followed by a relative label.
                    startIsDate = true;
                }

            }
            else
            {
                // A start after now is always written as a date.
                int beginYear = startCal.get(Calendar.YEAR);
                int beginMonth = startCal.get(Calendar.MONTH) + 1;
                int beginDay = startCal.get(Calendar.DATE);
                if(currentTime.get(Calendar.YEAR) != beginYear)
                {
                    startString =  beginYear + "年" + twoDigits(beginMonth) + "月" + twoDigits(beginDay) + "日";
                }
                else
                {
                    startString =  twoDigits(beginMonth) + "月" + twoDigits(beginDay) + "日";
                }
                startIsDate = true;
            }
            //结束字符串
            if(distanceTimeEnd >= 0 && !startIsDate)
            {
                int hour = endCal.get(Calendar.HOUR_OF_DAY);
                int minute = endCal.get(Calendar.MINUTE);
                
                // Because end is not before start, end's distance from midnight is never greater
                // than start's.
                if(distanceTimeEndHistory <= 0)
                {
                    endString = "今天";
                }
                else if(distanceTimeEndHistory > 0 && distanceTimeEndHistory <= 24 * 60 * 60 * 1000)
                {
                    endString = "昨天";
                }
                else if(distanceTimeStartHistory > 24 * 60 * 60 * 1000 && distanceTimeStartHistory <= 2 * 24 * 60 * 60 * 1000)
                {
                    endString = "前天";
                }
                else
                {
                    int endYear = endCal.get(Calendar.YEAR);
                    int endMonth = endCal.get(Calendar.MONTH) + 1;
                    int endDay = endCal.get(Calendar.DATE);
                    if(currentTime.get(Calendar.YEAR) != endYear)
                    {
                        if(endCal.get(Calendar.YEAR) == startCal.get(Calendar.YEAR))
                        {
                            if(endCal.get(Calendar.MONTH) == startCal.get(Calendar.MONTH))
                            {
                                startString = startString.substring(0,startString.length() - 1); 
                                endString = twoDigits(endDay) + "日";
                            }
                            else
                            {
                                endString = twoDigits(endMonth) + "月" + twoDigits(endDay) + "日";
                            }
                        }
                        else
                        {
                            endString = endYear + "年" + twoDigits(endMonth) + "月" + twoDigits(endDay) + "日";
                        }
                    }
                    else if(endCal.get(Calendar.MONTH) == startCal.get(Calendar.MONTH))
                    {
                        startString = startString.substring(0,startString.length() - 1); 
                        endString = twoDigits(endDay) + "日";
                    }
                    else
                    {
                        endString = twoDigits(endMonth) + "月" + twoDigits(endDay) + "日";
                    }
                }
                
            }
            else
            {
                // Reached when start is dated or end lies after now; start is rebuilt as a date
                // here, replacing any relative label set above.
                int beginYear = startCal.get(Calendar.YEAR);
                int beginMonth = startCal.get(Calendar.MONTH) + 1;
                int beginDay = startCal.get(Calendar.DATE);
                if(currentTime.get(Calendar.YEAR) != beginYear)
                {
                    startString =  beginYear + "年" + twoDigits(beginMonth) + "月" + twoDigits(beginDay) + "日";
                }
                else
                {
                    startString =  twoDigits(beginMonth) + "月" + twoDigits(beginDay) + "日";
                }
                int endYear = endCal.get(Calendar.YEAR);
                int endMonth = endCal.get(Calendar.MONTH) + 1;
                int endDay = endCal.get(Calendar.DATE);
                // End outside the current year: if start shares that year, start already shows it
                // and end drops the year; otherwise end prints its own year.
                if(currentTime.get(Calendar.YEAR) != endYear)
                {
                    if(endCal.get(Calendar.YEAR) == startCal.get(Calendar.YEAR))
                    {
                        // Same month in that year: start keeps its year prefix but loses its
                        // trailing 日, and end becomes just the day.
                        if(endCal.get(Calendar.MONTH) == startCal.get(Calendar.MONTH))
                        {
                            startString = startString.substring(0,startString.length() - 1);
                            endString = twoDigits(endDay) + "日";
                        }
                        else
                        {
                            endString = twoDigits(endMonth) + "月" + twoDigits(endDay) + "日";
                        }
                    }
                    else
                    {
                        endString = endYear + "年" + twoDigits(endMonth) + "月" + twoDigits(endDay) + "日";
                    }
                }
                else if(endCal.get(Calendar.MONTH) == startCal.get(Calendar.MONTH))
                {
                    // When the month field matches start's, start loses its trailing 日 and end
                    // keeps only the day, so 03月05日 and 03月09日 read as 03月05至09日.
                    startString = startString.substring(0,startString.length() - 1);
                    endString = twoDigits(endDay) + "日";
                }
                else
                {
                    // Different months keep both month and day on each side: 03月28日至04月02日.
                    endString = twoDigits(endMonth) + "月" + twoDigits(endDay) + "日";
                }
            }
        }
        // Only the different-days path gets here; the same-day path returned its single label
        // earlier.
        return startString + "至" + endString;
    }
    
    /**
     * 
     * 判断是否同一年
     * 
     * @param time1 时间1(毫秒)
     * @param time2 时间2(毫秒)
     * @return 是否同一年
     */
    public static boolean isSameYear(long time1, long time2)
    {
        // Compares calendar years in the default time zone, so instants near the turn of the year
        // can differ by zone.
        Calendar d1 = Calendar.getInstance();
        d1.setTimeInMillis(time1);
        Calendar d2 = Calendar.getInstance();
        d2.setTimeInMillis(time2);
        return d1.get(Calendar.YEAR) == d2.get(Calendar.YEAR);
    }
    
    /**
     * 
     * 判出是否同一天
     * 
     * @param time1 时间1(毫秒)
     * @param time2 时间2(毫秒)
     * @return 是否同一天
     */
    public static boolean isSameDay(long time1, long time2)
    {
        // Matches year and day-of-year in the default time zone; formatRelativeTime uses it to
        // keep future times later today as 今天.
        Calendar d1 = Calendar.getInstance();
        d1.setTimeInMillis(time1);
        Calendar d2 = Calendar.getInstance();
        d2.setTimeInMillis(time2);
        return (d1.get(Calendar.YEAR) == d2.get(Calendar.YEAR))
                && (d1.get(Calendar.DAY_OF_YEAR) == d2.get(Calendar.DAY_OF_YEAR));
    }
}
