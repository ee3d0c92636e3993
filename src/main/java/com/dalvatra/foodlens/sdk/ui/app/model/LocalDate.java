/*
 * Wraps a millisecond timestamp and a first-day-of-week setting, and answers calendar questions
 * about them. Each read or computation builds a fresh Calendar from the timestamp through
 * getCalendar, changes one field and wraps the resulting Date in a new LocalDate, leaving this
 * object as is. Only setTime and setFirstDayOfWeek change an instance. Each new LocalDate reads
 * the default first day of week again, so a value given to setFirstDayOfWeek is not carried into
 * the results of the set, plus, minus or start/end methods.
 */
package com.dalvatra.foodlens.sdk.ui.app.model;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 날짜, 시간 사용 편하게 하기 위한 클래스
 */
public class LocalDate implements Serializable {

    private static final long serialVersionUID = 7538455246439778930L;

    /**
     * Second precision and 24-hour time. A round trip through toString and the one-argument
     * constructor therefore drops milliseconds, and the result equals the original only when those
     * were zero.
     */
    final private String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private Long time;

    /**
     * Every constructor overwrites this with the first day of week of the default Calendar.
     */
    private int firstDayOfWeek = Calendar.SUNDAY;

    public LocalDate() {
        this.time = System.currentTimeMillis();
        this.firstDayOfWeek = getCalendar().getFirstDayOfWeek();
    }

    /**
     * Parses in the default time zone. Text whose start does not match the pattern throws
     * ParseException, and no object is built.
     */
    public LocalDate(String date) throws ParseException {
        this.time = System.currentTimeMillis();
        this.time = getSimpleDateFormat(DEFAULT_FORMAT).parse(date).getTime();
        this.firstDayOfWeek = getCalendar().getFirstDayOfWeek();
    }

    public LocalDate(String format, String date) throws ParseException {
        this.time = System.currentTimeMillis();
        this.time = getSimpleDateFormat(format).parse(date).getTime();
        this.firstDayOfWeek = getCalendar().getFirstDayOfWeek();
    }

    public LocalDate(Date date) {
        this.time = System.currentTimeMillis();
        this.time = date.getTime();
        this.firstDayOfWeek = getCalendar().getFirstDayOfWeek();
    }

    @Override
    public String toString() {
        return toString(DEFAULT_FORMAT);
    }

    /**
     * Equality uses only the timestamp, so instances with different first days of week compare
     * equal. hashCode follows the same field and gives 0 for a null time. Any other type falls
     * back to identity.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof LocalDate) {
            Long otherTime = ((LocalDate) obj).time;
            return this.time == null ? otherTime == null : this.time.equals(otherTime);
        }

        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return this.time == null ? 0 : this.time.hashCode();
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setTime(Date date) {
        this.time = date.getTime();
    }

    public int getFirstDayOfWeek() {
        return firstDayOfWeek;
    }

    public void setFirstDayOfWeek(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
    }

    /**
     * The Calendar is lenient by default, so out-of-range values roll over: setDayOfMonth(32) in
     * January gives February 1. The time of day is kept.
     */
    public LocalDate setDayOfMonth(int day) {
        Calendar cal = getCalendar();
        cal.set(Calendar.DAY_OF_MONTH, day);
        return new LocalDate(cal.getTime());
    }

    /**
     * Takes the zero-based Calendar month, unlike getMonth. Passing the 3 that getMonth returns
     * for March moves the date to April.
     */
    public LocalDate setMonth(int month) {
        Calendar cal = getCalendar();
        cal.set(Calendar.MONTH, month);
        return new LocalDate(cal.getTime());
    }

    public LocalDate setYear(int year) {
        Calendar cal = getCalendar();
        cal.set(Calendar.YEAR, year);
        return new LocalDate(cal.getTime());
    }

    public LocalDate setHour(int hour) {
        Calendar cal = getCalendar();
        cal.set(Calendar.HOUR_OF_DAY, hour);
        return new LocalDate(cal.getTime());
    }

    public LocalDate setMinute(int minute) {
        Calendar cal = getCalendar();
        cal.set(Calendar.MINUTE, minute);
        return new LocalDate(cal.getTime());
    }

    /**
     * DATE and DAY_OF_MONTH are the same Calendar field, so this gives the same result as
     * setDayOfMonth.
     */
    public LocalDate withDayOfMonth(int day) {
        Calendar cal = getCalendar();
        cal.set(Calendar.DATE, day);
        return new LocalDate(cal.getTime());
    }

    @Deprecated
    public int getLastDayOfMonth() {
        Calendar cal = getCalendar();
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public int getMinute() {
        Calendar cal = getCalendar();
        return cal.get(Calendar.MINUTE);
    }

    public int getHourOfDay() {
        Calendar cal = getCalendar();
        return cal.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Returns Calendar constants, from SUNDAY as 1 to SATURDAY as 7.
     */
    public int getDayOfWeek() {
        Calendar cal = getCalendar();
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    public int getDayOfMonth() {
        Calendar cal = getCalendar();
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 1월부터 12월까지 응답
     * SimpleDateFormat("dd/MM/yyyy");에서의 MM 포맷과 동일함
     *
     * @return month
     */
    public int getMonth() {
        Calendar cal = getCalendar();
        // 0 ~ 11월로 반환됨. 사람이 생각하는 월로 조정
        return cal.get(Calendar.MONTH) + 1;
    }

    public int getYear() {
        Calendar cal = getCalendar();
        return cal.get(Calendar.YEAR);
    }

    /**
     * A new formatter is made on each call, so no formatter state is shared between calls or
     * threads. An invalid pattern throws IllegalArgumentException.
     */
    public String toString(String format) {
        SimpleDateFormat simpleDateFormat = getSimpleDateFormat(format);
        return simpleDateFormat.format(new Date(this.time));
    }

    public Date toDate() {
        return new Date(this.time);
    }

    /**
     * Only the date moves to the first day of the current month. The time of day stays.
     */
    public LocalDate getStartDayOfMonth() {
        Calendar cal = getCalendar();
        cal.set(Calendar.DATE, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
        return new LocalDate(cal.getTime());
    }

    public LocalDate getEndDayOfMonth() {
        Calendar cal = getCalendar();
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new LocalDate(cal.getTime());
    }

    /**
     * The target day is picked within the Calendar's current week, and that week's start follows
     * the default locale rather than this field.
     */
    public LocalDate getStartDayOfWeek() {
        Calendar cal = getCalendar();
        cal.set(Calendar.DAY_OF_WEEK, firstDayOfWeek);
        return new LocalDate(cal.getTime());
    }

    /**
     * Picks the day just before firstDayOfWeek: MONDAY gives SUNDAY, and SUNDAY gives SATURDAY.
     */
    public LocalDate getEndDayOfWeek() {
        Calendar cal = getCalendar();
        switch (firstDayOfWeek) {
            case Calendar.SUNDAY:
                cal.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
                break;
            case Calendar.MONDAY:
                cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                break;
            case Calendar.TUESDAY:
                cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                break;
            case Calendar.WEDNESDAY:
                cal.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
                break;
            case Calendar.THURSDAY:
                cal.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
                break;
            case Calendar.FRIDAY:
                cal.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
                break;
            case Calendar.SATURDAY:
                cal.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
                break;
            default:
                // 그 외에는 토요일로 설정
                cal.set(Calendar.DAY_OF_WEEK, 7);
        }
        return new LocalDate(cal.getTime());
    }

    public LocalDate plusDay() {
        return plusDay(1);
    }

    /**
     * Calendar.add carries into larger fields, so plusDay(1) on December 31 gives January 1 of the
     * next year. A negative amount moves backward.
     */
    public LocalDate plusDay(int amount) {
        Calendar cal = getCalendar();
        cal.add(Calendar.DATE, amount);
        return new LocalDate(cal.getTime());
    }

    public LocalDate minusDay() {
        return minusDay(1);
    }

    /**
     * minusDay(n) equals plusDay(-n), so a negative n moves forward. The week, month and year
     * pairs follow the same rule.
     */
    public LocalDate minusDay(int amount) {
        Calendar cal = getCalendar();
        cal.add(Calendar.DATE, amount * -1);
        return new LocalDate(cal.getTime());
    }

    public LocalDate plusWeek() {
        return plusWeek(1);
    }

    public LocalDate plusWeek(int amount) {
        Calendar cal = getCalendar();
        cal.add(Calendar.WEEK_OF_YEAR, amount);
        return new LocalDate(cal.getTime());
    }

    public LocalDate minusWeek() {
        return minusWeek(1);
    }

    public LocalDate minusWeek(int amount) {
        Calendar cal = getCalendar();
        cal.add(Calendar.WEEK_OF_YEAR, amount * -1);
        return new LocalDate(cal.getTime());
    }

    public LocalDate plusMonth() {
        return plusMonth(1);
    }

    /**
     * Adding months clamps the day to the length of the target month, so plusMonth on January 31
     * gives February 28 or 29.
     */
    public LocalDate plusMonth(int amount) {
        Calendar cal = getCalendar();
        cal.add(Calendar.MONTH, amount);
        return new LocalDate(cal.getTime());
    }

    public LocalDate minusMonth() {
        return minusMonth(1);
    }

    public LocalDate minusMonth(int amount) {
        Calendar cal = getCalendar();
        cal.add(Calendar.MONTH, amount * -1);
        return new LocalDate(cal.getTime());
    }

    public LocalDate plusYear() {
        return plusYear(1);
    }

    public LocalDate plusYear(int amount) {
        Calendar cal = getCalendar();
        cal.add(Calendar.YEAR, amount);
        return new LocalDate(cal.getTime());
    }

    public LocalDate minusYear() {
        return minusYear(1);
    }

    public LocalDate minusYear(int amount) {
        Calendar cal = getCalendar();
        cal.add(Calendar.YEAR, amount * -1);
        return new LocalDate(cal.getTime());
    }

    /**
     * A new Calendar is made on each call, so results depend on the device's current time zone and
     * locale. Every reader needs a non-null time, since toDate unboxes it.
     */
    private Calendar getCalendar() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(toDate());
        return cal;
    }

    private String formatDate(Date date) {
        SimpleDateFormat formatter = getSimpleDateFormat(DEFAULT_FORMAT);
        return formatter.format(date);
    }

    private SimpleDateFormat getSimpleDateFormat(String format) {
        return new SimpleDateFormat(format);
    }
}
