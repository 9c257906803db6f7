/*
 * Links a quiz instance id and a quiz template id to a boolean result read through isResult(). On
 * a new object both ids are 0 and the result is false.
 */
package com.zallato.reader.model.library.core;

public class QuizInstanceResult {
	private int quizInstanceId;
	private int quizTemplateId;
	private boolean result;

	public int getQuizInstanceId() {
		return quizInstanceId;
	}

	public int getQuizTemplateId() {
		return quizTemplateId;
	}

	public boolean isResult() {
		return result;
	}

	public void setQuizInstanceId(int quizInstanceId) {
		this.quizInstanceId = quizInstanceId;
	}

	public void setQuizTemplateId(int quizTemplateId) {
		this.quizTemplateId = quizTemplateId;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

}
