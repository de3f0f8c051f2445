package com.zenvoria.android.homescreen

import com.zenvoria.android.homescreen.data.ActionButtonData
import com.zenvoria.android.homescreen.data.ScreenData
import com.zenvoria.android.homescreen.data.TaskSummaryData
import com.zenvoria.android.share.taskdata.SessionData

/** Task summary data for trying the screen without a server (DevConstants.USE_MOCK_FOR_TASK_SUMMARY). */
fun createMockTaskSummaryFinalData() = TaskSummaryData(
    ScreenData("Well done!", "You finished this task.", primaryButton = ActionButtonData("Keep going", "CONTINUE"),
        secondaryButton = ActionButtonData("Take a break", "GO_TO_HOMESCREEN")),
    SessionData().apply { accuracy = 0.8f })
