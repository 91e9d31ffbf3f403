/*
 * Tracks app foreground and background time from activity lifecycle callbacks and publishes
 * launch, foreground, heartbeat and background records to a PendingListener. Activity starts and
 * stops move a count of visible activities. The move up from zero opens a foreground interval, and
 * the return to zero closes it. In between, a task on a private handler thread records a heartbeat
 * every two minutes. Session and daily durations, session counts, the device id and several
 * timestamps are kept in PrefsStore, so later instances resume from them. The lifecycle callbacks
 * that change state and both posted tasks lock the tracker's monitor.
 */
package com.zaltavik.analysis.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.format.DateUtils;

import com.zaltavik.analysis.event.EventUtils;
import com.zaltavik.analysis.strings.StringTable;
import com.zaltavik.analysis.task.TrackedRunnable;
import com.zaltavik.analysis.tracking.controller.LimitConstants;
import com.zaltavik.analysis.tracking.record.BaseRecord;
import com.zaltavik.analysis.tracking.record.DurationRecord;
import com.zaltavik.analysis.tracking.record.SessionRecord;
import com.zaltavik.analysis.utils.DeviceInfoUtils;
import com.zaltavik.analysis.utils.preferences.PrefsStore;

import java.util.Calendar;
import java.util.Date;

public class LifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private String currentActivity;
    /**
     * Number of visible activities, plus one for a start made without an activity-start callback;
     * raised by start() and onActivityStarted, lowered by onActivityStopped and clamped at zero.
     */
    private int activeCount;
    private boolean started;

    private int launchSessionCount;
    /**
     * Makes reportLaunch publish at most once per tracker instance.
     */
    private boolean launchReported;
    private int backgroundSessionCount;
    /**
     * True from a published foreground session record until its matching background record; a
     * foreground entry that sent no record leads to a plain duration save on background instead.
     */
    private boolean sessionRecorded;
    /**
     * Milliseconds of foreground time for the current day; cleared in fillBaseRecord when an
     * expired session falls on a new day.
     */
    private long dailyTime;

    /**
     * Milliseconds of foreground time in the current session; cleared whenever fillBaseRecord
     * finds the session expired.
     */
    private long sessionDuration;
    /**
     * Start of the foreground time not yet added to the totals; 0 means none, and
     * accumulateDuration moves it to now after each addition.
     */
    private long foregroundStartTime;

    /**
     * Starts true so the first scheduleHeartbeat posts the task; a true value also keeps the
     * running task from reposting itself.
     */
    private boolean heartbeatStopped = true;
    private Handler handler;

    private PendingListener reporter;
    /**
     * Set by any activity start and cleared by any stop, so with two activities it can be false
     * while activeCount is still 1.
     */
    private boolean activityStarted;
    /**
     * Set while activeCount holds only the fallback start, until an activity pauses or starts.
     */
    private boolean fallbackStarted;
    /**
     * Runs on the handler thread; a heartbeat is recorded only while an activity is counted or
     * started, but the task keeps rescheduling itself every 120000 ms until cancelHeartbeat sets
     * heartbeatStopped.
     */
    TrackedRunnable heartbeatTask = new TrackedRunnable(new Runnable() {
        @Override
        public void run() {
            synchronized (LifecycleTracker.this) {
                if (hasActiveActivity()){
                    recordHeartbeat();
                }

                if (handler != null && !heartbeatStopped){
                    handler.postDelayed(heartbeatTask, 120000L);
                }
            }
        }
    });

    /**
     * Fallback for when no activity start has been seen 2.5 seconds after construction: it starts
     * foreground tracking anyway. If the next callback is an activity start, no activity was
     * visible, and that start takes the fallback's place in the count.
     */
    TrackedRunnable startTask = new TrackedRunnable(
            new Runnable() {
                @Override
                public void run() {
                    synchronized (LifecycleTracker.this) {
                        if (!started && activeCount == 0){
                            start();
                            fallbackStarted = true;
                        }
                    }
                }
            }
    );

    /**
     * The handler must exist before startTask is posted, and stored durations and counts must be
     * loaded before reportLaunch increments and saves them.
     */
    public LifecycleTracker(PendingListener pendingListener){
        createHandler();
        loadDurationTimes();
        loadSessionCounts();
        setReporter(pendingListener);
        handler.postDelayed(startTask, 2500);
        reportLaunch();
    }

    /**
     * Order matters: fillBaseRecord may first close an expired session, then accumulateDuration
     * adds the time since the last addition, so the record gets totals that include it.
     */
    private void recordDuration(DurationRecord durationRecord) {
        fillBaseRecord(durationRecord);
        accumulateDuration();
        saveDurationTimes();

        durationRecord.setDailyTime(dailyTime);
        durationRecord.setTotalTime(sessionDuration);
    }


    /**
     * Sets the record's device id and marks now as the last active time, so every filled record
     * keeps the session alive. When more than SESSION_TIMEOUT_MS passed since the last one, the
     * session is closed first: daily time is cleared on a new day, the pending interval is added,
     * session time restarts at zero and a fresh device id is fetched and stored.
     */
    private void fillBaseRecord(BaseRecord baseRecord) {
        String deviceId;
        if (isSessionExpired()){
            if (isFirstLaunchToday()){
                resetDailyDuration();
            }

            // Added after the daily reset, so the pending interval still counts toward dailyTime,
            // while the reset below drops it from the session total.
            accumulateDuration();
            resetSessionDuration();
            saveDurationTimes();

            deviceId  = DeviceInfoUtils.getDeviceId();
            PrefsStore.putString(StringTable.PREF_DEVICE_ID, deviceId);
        }else {
            deviceId = PrefsStore.getString(StringTable.PREF_DEVICE_ID);
        }

        baseRecord.setDeviceId(deviceId);
        PrefsStore.putLong(StringTable.PREF_LAST_ACTIVE_TIME, System.currentTimeMillis());
    }

    // Stores the current day as year * 1000 + day of year; returns true when the stored day changed
    private boolean checkAndUpdateDay(String key){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        // For example, day 45 of year Y gives Y * 1000 + 45; years never collide because a day of
        // year is at most 366.
        int today = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);

        int storedDay = PrefsStore.getInt(key);
        // A stored 0 is treated as unset: today is written and false returned, so the first check
        // is never a new day; the same day returns false without writing.
        if (storedDay > 0 && storedDay != today){
            PrefsStore.putInt(key, today);
            return true;
        }else if (storedDay == 0){
            PrefsStore.putInt(key, today);
        }

        return false;
    }

    /**
     * Opens the foreground interval and counts one activity that had no start callback, for the
     * pause and fallback paths; a second call does nothing.
     */
    private void start(){
        if (!started){
            onEnterForeground();
            activeCount ++;
        }
    }

    /**
     * Both timestamps set to now feed elapsedSinceLaunch and elapsedSinceBackground for the next
     * launch or foreground record.
     */
    private void saveLastTimes(){
        PrefsStore.putLong(StringTable.PREF_BACKGROUND_TIME, System.currentTimeMillis());
        PrefsStore.putLong(StringTable.PREF_LAUNCH_TIME, System.currentTimeMillis());
    }

    private boolean isFirstLaunchToday(){
        return checkAndUpdateDay(StringTable.PREF_FIRST_LAUNCH_DAY);
    }

    private boolean isFirstResumeToday(){
        return checkAndUpdateDay(StringTable.PREF_FIRST_RESUME_DAY);
    }

    private boolean isFirstBackgroundToday(){
        return checkAndUpdateDay(StringTable.PREF_FIRST_BACKGROUND_DAY);
    }

    private void saveBackgroundCounts(){
        PrefsStore.putInt(StringTable.PREF_BACKGROUND_COUNT, backgroundSessionCount);
        PrefsStore.putLong(StringTable.PREF_BACKGROUND_TIME, System.currentTimeMillis());
    }

    private void saveLaunchCounts(){
        PrefsStore.putInt(StringTable.PREF_LAUNCH_COUNT, launchSessionCount);
        PrefsStore.putLong(StringTable.PREF_LAUNCH_TIME, System.currentTimeMillis());
    }

    private long elapsedSinceLaunch()
    {
        long lastLaunchAt = PrefsStore.getLong(StringTable.PREF_LAUNCH_TIME);
        // A stored value at or below this threshold yields 0 instead of a difference from a
        // near-zero time.
        if (lastLaunchAt > 360000000L) {
            return System.currentTimeMillis() - lastLaunchAt;
        } else {
            return 0;
        }
    }

    private long elapsedSinceBackground()
    {
        long lastBackgroundAt = PrefsStore.getLong(StringTable.PREF_BACKGROUND_TIME);
        if (lastBackgroundAt > 360000000L) {
            return System.currentTimeMillis() - lastBackgroundAt;
        } else {
            return 0;
        }
    }

    /**
     * Publishes one launch record carrying the day's launch count and the milliseconds since the
     * stored launch time, then overwrites that time with now.
     */
    private void reportLaunch(){
        if (launchReported){
            return;
        }

        SessionRecord sessionRecord = new SessionRecord();
        sessionRecord.setRecordType(StringTable.SUFFIX_LAUNCH_SESSION);
        sessionRecord.setTimestamp(System.currentTimeMillis());
        fillBaseRecord(sessionRecord);

        // The launch count resets on the first day change seen under the resume-day key and is
        // then incremented, so the first launch of a new day reports 1.
        if (isFirstResumeToday()){
            launchSessionCount = 0;
        }
        sessionRecord.setSessionCount(++launchSessionCount);
        sessionRecord.setSessionTime(elapsedSinceLaunch());
        saveLaunchCounts();

        publish(sessionRecord);
        launchReported = true;
    }

    private void onEnterForeground() {
        started = true;
        foregroundStartTime = System.currentTimeMillis();
        // A foreground record is sent only if none awaits its background record and more than
        // REPORT_INTERVAL_MS passed since the stored claim; the interval itself opens either way.
        if (!sessionRecorded && acquireForegroundSlot()){
            sessionRecorded = true;

            SessionRecord sessionRecord = new SessionRecord();
            sessionRecord.setRecordType(StringTable.SUFFIX_FOREGROUND_SESSION);
            sessionRecord.setTimestamp(System.currentTimeMillis());
            fillBaseRecord(sessionRecord);

            // The foreground count restarts daily through the background-day key; the session time
            // is the gap since the last stored background time.
            if (isFirstBackgroundToday()){
                backgroundSessionCount  = 0;
            }

            sessionRecord.setSessionCount(++backgroundSessionCount);
            sessionRecord.setSessionTime(elapsedSinceBackground());
            saveBackgroundCounts();

            publish(sessionRecord);
        }

        // Scheduled even when no record was sent, so heartbeats cover every foreground interval.
        scheduleHeartbeat();
    }

    private void onEnterBackground() {
        // With a pending foreground record, the closing record carries the updated totals;
        // otherwise the interval is still added and saved so no foreground time is lost.
        if (sessionRecorded){
            DurationRecord durationRecord = new DurationRecord();
            durationRecord.setRecordType(StringTable.SUFFIX_BACKGROUND);
            durationRecord.setTimestamp(System.currentTimeMillis());
            recordDuration(durationRecord);
            publish(durationRecord);

            sessionRecorded = false;
        }else {
            accumulateDuration();
            saveDurationTimes();
        }

        saveLastTimes();
        // removeCallbacksAndMessages(null) also clears every other pending message on this
        // handler, including a startTask not yet run.
        cancelHeartbeat();
    }

    private void recordHeartbeat() {
        DurationRecord durationRecord = new DurationRecord();
        durationRecord.setRecordType(StringTable.SUFFIX_HEARTBEAT);
        durationRecord.setTimestamp(System.currentTimeMillis());
        recordDuration(durationRecord);
        publish(durationRecord);
        saveLastTimes();
    }

    private boolean isSessionExpired(){
        long lastActiveAt = PrefsStore.getLong(StringTable.PREF_LAST_ACTIVE_TIME);
        return System.currentTimeMillis() - lastActiveAt > LimitConstants.SESSION_TIMEOUT_MS;
    }

    /**
     * Adds the time since foregroundStartTime to both totals and restarts the interval at now, so
     * repeated calls never count the same milliseconds twice; a start at T and a call at T + 90000
     * add 90000 to each and move the start to T + 90000.
     */
    private void accumulateDuration(){
        long elapsed = 0;
        if (foregroundStartTime > 0){
            elapsed = System.currentTimeMillis() - foregroundStartTime;
        }
        foregroundStartTime = System.currentTimeMillis();
        // Gaps of a day or more are not counted
        if (elapsed >= DateUtils.DAY_IN_MILLIS){
            elapsed = 0;
        }

        if (elapsed > 0){
            sessionDuration += elapsed;
            dailyTime += elapsed;
        }
    }

    private void resetSessionDuration(){
        sessionDuration = 0;
    }

    private void resetDailyDuration(){
        dailyTime = 0;
    }

    private void scheduleHeartbeat(){
        if (handler == null){
            createHandler();
        }
        // Posts only from the stopped state, so repeated foreground entries never queue a second
        // heartbeat chain.
        if (heartbeatStopped){
            heartbeatStopped = false;
            handler.postDelayed(heartbeatTask, 120000L);
        }
    }

    private void cancelHeartbeat(){
        try {
            if (handler != null) {
                if (!heartbeatStopped) {
                    handler.removeCallbacks(heartbeatTask);
                    handler.removeCallbacksAndMessages(null);
                    heartbeatStopped = true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void createHandler(){
        // A separate looper thread keeps the heartbeat and fallback tasks off the main thread.
        HandlerThread handlerThread = new HandlerThread("alyanalysis_app_lifecycle");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    private boolean acquireLaunchSlot(){
        long lastLaunchClaim = PrefsStore.getLong(StringTable.PREF_LAUNCH_CLAIM);
        if (System.currentTimeMillis() - lastLaunchClaim > LimitConstants.REPORT_INTERVAL_MS){
            PrefsStore.putLong(StringTable.PREF_LAUNCH_CLAIM, System.currentTimeMillis());
            return true;
        }

        return false;
    }

    private void saveDurationTimes(){
        PrefsStore.putLong(StringTable.PREF_DAILY_TIME, dailyTime);
        PrefsStore.putLong(StringTable.PREF_SESSION_TIME, sessionDuration);
    }

    private void loadDurationTimes(){
        dailyTime = PrefsStore.getLong(StringTable.PREF_DAILY_TIME);
        sessionDuration = PrefsStore.getLong(StringTable.PREF_SESSION_TIME);
    }

    private void loadSessionCounts(){
        launchSessionCount = PrefsStore.getInt(StringTable.PREF_LAUNCH_COUNT);
        backgroundSessionCount  = PrefsStore.getInt(StringTable.PREF_BACKGROUND_COUNT);
    }

    /**
     * Rate limit kept in PrefsStore rather than a field: true, with now stored, only when more
     * than REPORT_INTERVAL_MS passed since the stored claim; a refusal leaves the old claim in
     * place.
     */
    private boolean acquireForegroundSlot(){
        long lastForegroundClaim = PrefsStore.getLong(StringTable.PREF_FOREGROUND_CLAIM);
        if (System.currentTimeMillis() - lastForegroundClaim > LimitConstants.REPORT_INTERVAL_MS){
            PrefsStore.putLong(StringTable.PREF_FOREGROUND_CLAIM, System.currentTimeMillis());
            return true;
        }

        return false;
    }

    private boolean hasActiveActivity(){
        return activeCount > 0 || activityStarted;
    }

    /**
     * Records are dropped while no reporter is set; the event name is EVENT_NAME_PREFIX followed
     * by the record type, such as the launch or heartbeat suffix.
     */
    private void publish(BaseRecord baseRecord){
        if (reporter != null){
            reporter.accept(EventUtils.buildRecord(baseRecord, StringTable.EVENT_NAME_PREFIX + baseRecord.getRecordType()));
        }
    }

    public void setReporter(PendingListener reporter) {
        this.reporter = reporter;
    }

    public void setCurrentActivity(String activityName) {
        this.currentActivity = activityName;
    }

    public boolean isStarted() {
        return started;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
        // A pause ends any fallback state, so a later start increments activeCount normally.
        fallbackStarted = false;
        // A pause with nothing counted means an activity was visible without a start callback, so
        // tracking begins here and counts it; its stop then brings the count back to zero.
        if (!started && activeCount == 0) {
            start();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        activityStarted = true;
        // Only the move from zero opens a foreground interval; after a fallback start activeCount
        // is already 1, so this is skipped.
        if (activeCount == 0) {
            onEnterForeground();
        }
        // After the fallback, this start replaces the fallback's count instead of adding to it:
        // the count stays 1, and the next stop returns it to 0.
        if (!fallbackStarted) activeCount++;
        fallbackStarted = false;
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        activityStarted = false;
        // Background is entered only on the exact step to zero; a stop seen at 0 goes to -1, skips
        // it, and is clamped back to 0 below.
        activeCount--;
        if (activeCount == 0) {
            onEnterBackground();
        }
        activeCount = Math.max(activeCount, 0);
    }

}
