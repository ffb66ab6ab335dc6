/*
 * Immutable question-and-answer pair fixed in the constructor and only read afterwards.
 */
package com.garbetro.ytsocial.models.general;

/**
 * One question of the FAQ with its answer.
 */
public class Fqa {
    private String question;
    private String answer;

    public Fqa(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
