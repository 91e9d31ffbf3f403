package com.zaltavik.example;

import android.app.Activity;

import com.zaltavik.Hosted;
import com.zaltavik.account.ALYLogin;
import com.zaltavik.report.ReportManager;
import com.zaltavik.sdk.ALYAnalysis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A host app's part, run under Robolectric against the analytics stub: init from an activity, a few events,
 * a report, a login, the activity started and stopped; then what the stub received is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class HostAppExample {

    @Test
    public void run() {
        // The stub starts first: the SDK reads its server setting once, when it first loads.
        System.out.println("analytics stub at " + Hosted.SERVER.baseUrl());
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        ALYAnalysis.init(activity.get(), "example-app", "example-channel");

        Map<String, String> level = new HashMap<>();
        level.put("level", "3");
        ALYAnalysis.log("app_open");
        ALYAnalysis.log("purchase", "gold_pack");
        ALYAnalysis.log("level_up", level);
        ALYAnalysis.log("inventory", Collections.singletonList(level));
        ALYAnalysis.count("button_tap");
        ReportManager.getInstance().logReport(activity.get(), "daily_bonus", "claimed", "example");
        ALYLogin.guestLogin("player-1");
        activity.pause().stop();

        Hosted.await("the uploads", () -> keys().contains("login") && keys().contains("button_tap"));
        Hosted.await("the report", () -> !Hosted.SERVER.requests("/report").isEmpty());
        Hosted.await("the background record", () -> tags().contains("background"));

        System.out.println("user id request: " + Hosted.SERVER.requests("/debug/userid").get(0).get("device_id")
                + " -> user id " + ALYAnalysis.getUserId());
        System.out.println("uploaded rows (event keys): " + keys());
        System.out.println("session records: " + tags());
        System.out.println("report: " + Hosted.SERVER.requests("/report").get(0).get("name"));
        System.out.println("referrer requests: " + Hosted.SERVER.requests("/referrer").size());
    }

    private static List<String> keys() {
        List<String> keys = new java.util.ArrayList<>();
        for (String row : Hosted.SERVER.rows()) {
            keys.add(row.split("\u0001")[3]);
        }
        return keys;
    }

    private static List<String> tags() {
        List<String> tags = new java.util.ArrayList<>();
        for (Map<String, String> record : Hosted.SERVER.requests("/session")) {
            tags.add(record.get("record_tag"));
        }
        return tags;
    }
}
