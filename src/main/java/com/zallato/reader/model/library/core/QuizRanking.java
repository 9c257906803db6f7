/*
 * Records one account's quiz standing. The ranking and top score are ints, while the win
 * percentage is a String that is never parsed, so "75%" and "0.75" are both kept as given.
 */
package com.zallato.reader.model.library.core;

public class QuizRanking{

	private int accountId;
	private int ranking;
	private int topScore;
	private String winPercentage;

	public int getAccountId() {
		return accountId;
	}

	public int getRanking() {
		return ranking;
	}

	public int getTopScore() {
		return topScore;
	}

	public String getWinPercentage() {
		return winPercentage;
	}

	public void setAccountId(int accountId) {
		this.accountId = accountId;
	}

	public void setRanking(int ranking) {
		this.ranking = ranking;
	}

	public void setTopScore(int topScore) {
		this.topScore = topScore;
	}

	public void setWinPercentage(String winPercentage) {
		this.winPercentage = winPercentage;
	}

}
