/*
 * Turns a JSON string into an instance of the given class with Gson and hands it back as a
 * BaseServiceResponse.
 */
package com.zallato.reader.infrastructure.service;

import com.google.gson.Gson;
import com.zallato.reader.infrastructure.service.responses.BaseServiceResponse;

class  ResponseParser {

	// Returns null when the JSON cannot be parsed
	public  static BaseServiceResponse parseResponse(String result,Class T){
		
		BaseServiceResponse returnResult = null;
		Gson gson = new Gson();
				try
				{
					
					  // If T is not a BaseServiceResponse subtype the cast throws
					  // ClassCastException, which the catch also turns into a null result.
					  returnResult	  =	(BaseServiceResponse) gson.fromJson(result, T);
					
					
				} catch (Exception e)
				{
					e.printStackTrace();
				}
				
				return returnResult;
	}
	
	

}
