/*
 * Defines one quiz question template: its content, options, answer, explanation, numbering, point
 * value, id and a multiple-choice flag, all stored and returned as given with no validation.
 */
package com.zallato.reader.model.library.core;

public class QuizTemplate {
	/**
	 * Kept as a String in a format nothing here checks; the multipleChoice flag does not change
	 * how it is stored.
	 */
	private String answer;
	private String explain;
	private boolean multipleChoice;
	private String numericalOrder;
	/**
	 * An int kept separately from the options String; nothing checks that this count matches the
	 * options text.
	 */
	private int optionNum;
	private String options;
	private String quizContent;
	/**
	 * The quiz number and numericalOrder are Strings while quizTemplateId and quizValue are ints,
	 * and none of them is range-checked.
	 */
	private String quizNum;
	private int quizTemplateId;
	private int quizValue;

	public String getAnswer() {
		return answer;
	}

	public String getExplain() {
		return explain;
	}

	public String getNumericalOrder() {
		return numericalOrder;
	}

	public int getOptionNum() {
		return optionNum;
	}

	public String getOptions() {
		return options;
	}

	public String getQuizContent() {
		return quizContent;
	}

	public String getQuizNum() {
		return quizNum;
	}

	public int getQuizTemplateId() {
		return quizTemplateId;
	}

	public int getQuizValue() {
		return quizValue;
	}

	public boolean isMultipleChoice() {
		return multipleChoice;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}

	public void setMultipleChoice(boolean multipleChoice) {
		this.multipleChoice = multipleChoice;
	}

	public void setNumericalOrder(String numericalOrder) {
		this.numericalOrder = numericalOrder;
	}

	public void setOptionNum(int optionNum) {
		this.optionNum = optionNum;
	}

	public void setOptions(String options) {
		this.options = options;
	}

	public void setQuizContent(String quizContent) {
		this.quizContent = quizContent;
	}

	public void setQuizNum(String quizNum) {
		this.quizNum = quizNum;
	}

	public void setQuizTemplateId(int quizTemplateId) {
		this.quizTemplateId = quizTemplateId;
	}

	public void setQuizValue(int quizValue) {
		this.quizValue = quizValue;
	}

}
