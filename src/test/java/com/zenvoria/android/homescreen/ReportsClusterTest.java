package com.zenvoria.android.homescreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.tabs.TabLayout;
import com.zenvoria.android.advancedmode.reports.ReportsActivity;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.user.LoggedInClusterTest;
import com.zenvoria.stubserver.StubServer;
import java.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A9: the home's reports button opens the summary and progress-note tabs with the patient's figures. */
@RunWith(RobolectricTestRunner.class)
public class ReportsClusterTest extends LoggedInClusterTest {
  @Test
  public void reportsOpenWithBothTabs() throws Exception {
    ObjectNode p = StubServer.shared().addPatient("reports@example.com", "pw");
    p.putObject("results").putArray("7").addObject().put("accuracy", 1.0);
    ((ObjectNode) p.get("results")).putArray("8").addObject().put("accuracy", 0.0);
    p.withArray("days").add(LocalDate.now().withDayOfMonth(3).toString());
    logIn(p);
    PatientHomeActivity home = ChangePasswordClusterTest.home();
    while (shadowOf(home).getNextStartedActivity() != null) ;
    home.findViewById(R.id.reportsToolbarButton).performClick();
    ReportsActivity reports = Robolectric.buildActivity(ReportsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    TabLayout tabs = reports.findViewById(R.id.tabLayout);
    assertEquals(2, tabs.getTabCount());
    assertEquals("Progress note", tabs.getTabAt(1).getText().toString());
    TextView accuracy = reports.findViewById(R.id.summaryAccuracyText);
    waitFor(() -> "50%".equals(accuracy.getText().toString()));
    ViewGroup days = reports.findViewById(R.id.calendarDays);
    waitFor(() -> days.getChildCount() == 1);
    days.getChildAt(0).performClick();
    TextView detail = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.titleTextView);
    assertEquals(LocalDate.now().withDayOfMonth(3).format(java.time.format.DateTimeFormatter.ofPattern("d/M/yyyy")), detail.getText().toString());
    tabs.getTabAt(1).select();
    waitFor(() -> reports.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().stream()
        .anyMatch(f -> f.getView() instanceof TextView && "2 tasks completed, 50% accuracy".equals(((TextView) f.getView()).getText().toString())));
  }
}
