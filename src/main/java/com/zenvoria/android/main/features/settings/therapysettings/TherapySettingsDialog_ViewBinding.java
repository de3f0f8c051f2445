/*
 * Binds a TherapySettingsDialog to its layout with Butter Knife. The constructor looks up each
 * required view by id and stores it in a dialog field. It also wires four switches to the dialog's
 * click handlers through debouncing listeners, and keeps each clicked view in a field of its own.
 * unbind then removes those listeners and nulls the dialog's view fields. It may run only once per
 * binder, and a second call throws IllegalStateException.
 */
package com.zenvoria.android.main.features.settings.therapysettings;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvoria.android.main.R;

public final class TherapySettingsDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here is what marks the bindings as already released.
     */
    private TherapySettingsDialog target;
    /**
     * These four fields hold the raw views that received click listeners, kept only so unbind can
     * detach the listeners and drop the references.
     */
    private View view2131296401;
    private View view2131296544;
    private View view2131296549;
    private View view2131296553;

    public TherapySettingsDialog_ViewBinding(final TherapySettingsDialog therapySettingsDialog, View view) {
        this.target = therapySettingsDialog;
        // Butter Knife throws IllegalStateException, using the description string, if the id is
        // missing or the view is not a TextView, so a layout mismatch fails while binding rather
        // than later.
        therapySettingsDialog.isRightHandedTextView = Utils.findRequiredViewAsType(view, R.id.is_right_handed_text_view, "field 'isRightHandedTextView'", TextView.class);
        // The view is found once and used twice, as the dialog's Switch field and as the click
        // target; the description names both uses for the error message.
        View isRightHandedView = Utils.findRequiredView(view, R.id.switch_is_right_handed, "field 'switchIsRightHanded' and method 'onIsRightHandedCLicked'");
        therapySettingsDialog.switchIsRightHanded = Utils.castView(isRightHandedView, R.id.switch_is_right_handed, "field 'switchIsRightHanded'", Switch.class);
        this.view2131296544 = isRightHandedView;
        // The debouncing listener ignores further clicks until its posted re-enable runs, so a
        // fast double tap reaches the handler once.
        isRightHandedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                therapySettingsDialog.onIsRightHandedCLicked();
            }
        });
        // Same find, cast, store and listen sequence as the handedness switch, here for the audio
        // instructions switch.
        View audioInstructionsView = Utils.findRequiredView(view, R.id.switch_audio_instructions, "field 'switchAudioInstructions' and method 'onAudioInstructionSettingClicked'");
        therapySettingsDialog.switchAudioInstructions = Utils.castView(audioInstructionsView, R.id.switch_audio_instructions, "field 'switchAudioInstructions'", Switch.class);
        this.view2131296549 = audioInstructionsView;
        audioInstructionsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                therapySettingsDialog.onAudioInstructionSettingClicked();
            }
        });
        View selfAssessmentsView = Utils.findRequiredView(view, R.id.switch_receive_self_assessments, "field 'switchReceiveSelfAssessments' and method 'onReceiveSelfAssessmentsSettingClicked'");
        therapySettingsDialog.switchReceiveSelfAssessments = Utils.castView(selfAssessmentsView, R.id.switch_receive_self_assessments, "field 'switchReceiveSelfAssessments'", Switch.class);
        this.view2131296553 = selfAssessmentsView;
        selfAssessmentsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                therapySettingsDialog.onReceiveSelfAssessmentsSettingClicked();
            }
        });
        // The bot switch follows the same pattern, and its raw view goes into view2131296401.
        View botView = Utils.findRequiredView(view, R.id.switch_bot, "field 'switchBot' and method 'onBotClicked'");
        therapySettingsDialog.switchBot = Utils.castView(botView, R.id.switch_bot, "field 'switchBot'", Switch.class);
        this.view2131296401 = botView;
        botView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                therapySettingsDialog.onBotClicked();
            }
        });
        // botContainer is found without a type cast and gets no listener, so unbind only nulls the
        // field.
        therapySettingsDialog.botContainer = Utils.findRequiredView(view, R.id.bot_container, "field 'botContainer'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        TherapySettingsDialog therapySettingsDialog = this.target;
        // Checking target first keeps a second unbind from calling setOnClickListener on the
        // already-nulled view fields below.
        if (therapySettingsDialog != null) {
            this.target = null;
            therapySettingsDialog.isRightHandedTextView = null;
            therapySettingsDialog.switchIsRightHanded = null;
            therapySettingsDialog.switchAudioInstructions = null;
            therapySettingsDialog.switchReceiveSelfAssessments = null;
            therapySettingsDialog.switchBot = null;
            therapySettingsDialog.botContainer = null;
            // Each listener captures the dialog, so detaching it before dropping the view keeps
            // the view from holding the dialog after unbind.
            this.view2131296544.setOnClickListener(null);
            this.view2131296544 = null;
            this.view2131296549.setOnClickListener(null);
            this.view2131296549 = null;
            this.view2131296553.setOnClickListener(null);
            this.view2131296553 = null;
            this.view2131296401.setOnClickListener(null);
            this.view2131296401 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
