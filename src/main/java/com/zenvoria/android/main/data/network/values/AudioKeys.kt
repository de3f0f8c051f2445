/*
 * Maps named audio prompts to relative mp3 file paths. The constants are lookup keys rather than
 * paths; the audio map turns each one into the bundled file location.
 * PostSignUpDataHolder.getAudioPath looks a key up in server-supplied sign-up data first and uses
 * this map as the fallback, so a key must appear here for a default clip to exist. Each of the 27
 * constants has exactly one entry in the map.
 */
package com.zenvoria.android.main.data.network.values

object AudioKeys {

    /**
     * Keys are identifiers passed to getAudioPath, not file names; their path values live in the
     * audio map.
     */
    const val ASSESS_FEW_PATH = "assess_few_path"
    const val ASSESS_MANY_PATH = "assess_many_path"
    const val ASSESS_ONE_PATH = "assess_one_path"

    const val ASSESS_DONE1 = "assess_done1"
    const val ASSESS_OBJECTIVE = "assess_objective"

    const val PLAN_THERAPIST_NPE_PATH = "plan_therapist_npe_path"
    const val PLAN_THERAPIST_NO_NPE_PATH = "plan_therapist_no_npe_path"
    const val PLAN_TOGETHER_PATH = "plan_together_path"
    const val CONDITIONS_LIST_PATH = "conditions_list_path"
    const val FIRST_DIAGNOSED_PATH = "first_diagnosed_path"
    const val  SELECT_GOALS_PATH = "select_goals_path"

    /**
     * The task-list prompts and their paths sit in the en/prompts folder of the map.
     */
    const val TAP_ON_ANY_TASK_PATH = "tap_on_any_task_path"

    const val A_CUSTOMIZED_EXERCISE_PLAN_PATH = "a_customized_exercise_plan_path"

    const val CONGRATULATIONS_YOU_HAVE_COMPLETED_YOUR_TASKS = "congratulations_you_have_completed_your_tasks"
    const val  TASK_INTRO_PROMPT = "task_intro_prompt"

    /**
     * The two rhyme keys point at separate clips under en/tasks/instructions.
     */
    const val DOES_NOT_RHYME_WITH_PATH = "does_not_rhyme_with_path"
    const val RHYMES_WITH_PATH = "rhymes_with_path"

    const val PLEASE_LOGIN_PATH = "please_login_path"
    const val PLEASE_SELECT_A_CLIENT_TO_WORK_WITH = "please_select_a_client_to_work_with"
    /**
     * Maps to task_36.mp3, whose file name does not follow the key name, so search by key when
     * tracing which clip plays.
     */
    const val READ_THE_DOCUMENT_PATH = "read_the_document_path"
    const val YOU_SAID_PATH = "you_said_path"
    const val TURN_DEVICE_PATH = "turn_device_path"

    /**
     * These five answer-announcement keys map to separate clips under en/instructions/audio, one
     * per phrasing.
     */
    const val CORRECT_A_POSSIBLE_ANSWER_IS_PATH = "correct_a_possible_answer_is_path"
    const val CORRECT_THE_ANSWER_IS_PATH = "correct_the_answer_is_path"
    const val A_POSSIBLE_ANSWER_IS_PATH = "a_possible_answer_is_path"
    const val THE_CORRECT_ANSWER_IS_PATH = "the_correct_answer_is_path"
    const val THE_ANSWER_IS_PATH = "the_answer_is_path"


    /**
     * Read-only map built with mapOf; looking up a key it lacks returns null, which getAudioPath
     * then turns into text. Adding a new prompt needs both a constant above and an entry here.
     */
    val audio =  mapOf(
        ASSESS_FEW_PATH to "en/setup_screens/assess_few.mp3",
        ASSESS_MANY_PATH to "en/setup_screens/assess_many.mp3",
        ASSESS_ONE_PATH to "en/setup_screens/assess_one.mp3",
        ASSESS_DONE1 to "/en/prompts/assess_done1.mp3",
        ASSESS_OBJECTIVE to "en/assessments/assess_objective.mp3",

        PLAN_THERAPIST_NPE_PATH to "en/setup_screens/plan_therapist_npe.mp3",
        PLAN_THERAPIST_NO_NPE_PATH to "en/setup_screens/plan_therapist_no_npe.mp3",
        PLAN_TOGETHER_PATH to "en/setup_screens/plan_together.mp3",
        CONDITIONS_LIST_PATH to "en/setup_screens/conditions_list.mp3",
        FIRST_DIAGNOSED_PATH to "en/setup_screens/first_diagnosed.mp3",
        SELECT_GOALS_PATH to "en/setup_screens/select_goals.mp3",

        TASK_INTRO_PROMPT to "en/prompts/task_intro_prompt.mp3",
        TAP_ON_ANY_TASK_PATH to "en/prompts/tap_on_any_task_to_perform_it_with_your_client.mp3",
        A_CUSTOMIZED_EXERCISE_PLAN_PATH to "en/prompts/a_customized_exercise_plan_is_now_being_created_for_your_client.mp3",
        CONGRATULATIONS_YOU_HAVE_COMPLETED_YOUR_TASKS to "prompts/congratulations_you_have_completed_your_tasks.mp3",
        RHYMES_WITH_PATH to "en/tasks/instructions/rhymes_with.mp3",
        DOES_NOT_RHYME_WITH_PATH to "en/tasks/instructions/does_not_rhyme_with.mp3",

        PLEASE_LOGIN_PATH to "en/tasks/instructions/please_login_with_your_username_and_password.mp3",
        PLEASE_SELECT_A_CLIENT_TO_WORK_WITH to "prompts/please_select_a_client_to_work_with_or_add_a_new_client.mp3",

        READ_THE_DOCUMENT_PATH to "en/instructions/audio/task_36.mp3",
        YOU_SAID_PATH to "en/instructions/audio/you_said.mp3",
        TURN_DEVICE_PATH to "en/setup_screens/turn_device.mp3",

        THE_ANSWER_IS_PATH to "en/instructions/audio/the_answer_is.mp3",
        CORRECT_A_POSSIBLE_ANSWER_IS_PATH to "en/instructions/audio/correct_a_possible_answer_is.mp3",
        CORRECT_THE_ANSWER_IS_PATH to "en/instructions/audio/correct_the_answer_is.mp3",
        A_POSSIBLE_ANSWER_IS_PATH to "en/instructions/audio/a_possible_answer_is.mp3",
        THE_CORRECT_ANSWER_IS_PATH to "en/instructions/audio/the_correct_answer_is.mp3"
    )
}
