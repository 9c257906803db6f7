/*
 * Pairs an answer string with the int id of a quiz template; both are stored and returned as
 * given.
 */
package com.zallato.reader.model.library.core;

public class QuizInstance {
	private String answer;
	private int quizTemplateId ;
	public String getAnswer() {
		return answer;
	}
	public int getQuizTemplateId() {
		return this.quizTemplateId;
	}
	public void setAnswer(String answer) {
		this.answer = answer;
	}
	public void setQuizTemplateId(int quizTemplateId) {
		this.quizTemplateId = quizTemplateId;
	}

}
