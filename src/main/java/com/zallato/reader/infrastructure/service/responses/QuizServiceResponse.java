/*
 * Adds no fields, so only the inherited error code can be read.
 */
package com.zallato.reader.infrastructure.service.responses;

public class QuizServiceResponse extends BaseServiceResponse
{
}
