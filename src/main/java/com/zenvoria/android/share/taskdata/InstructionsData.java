/*
 * Holds a task's instruction text, audio paths, autoplay flag and choice cover text; they are set
 * once through a constructor and read through getters.
 */
package com.zenvoria.android.share.taskdata;

import java.util.ArrayList;
import java.util.List;

public class InstructionsData {
    private String text;
    private List<String> instructionAudioPaths = new ArrayList<>();
    private boolean autoplayInstructions;
    private String choiceCoverText;

    /**
     * Leaves both strings null, autoplay false and the audio list empty.
     */
    InstructionsData() {
    }

    public InstructionsData(String text, List<String> instructionAudioPaths, boolean autoplayInstructions, String choiceCoverText) {
        this.text = text;
        // Keeps the caller's list itself, not a copy; a null argument replaces the empty default.
        this.instructionAudioPaths = instructionAudioPaths;
        this.autoplayInstructions = autoplayInstructions;
        this.choiceCoverText = choiceCoverText;
    }

    public String getText() { return text; }

    public List<String> getInstructionAudioPaths() { return instructionAudioPaths; }

    public boolean getAutoplayInstructions() { return autoplayInstructions; }

    public String getChoiceCoverText() { return choiceCoverText; }
}
