/*
 * Reply describing one product: title, id, author, description, thumbnail, price, download size,
 * order info, modified time, a free flag and preview images. Every value except free and preview
 * is a string, so numbers such as price and download size reach callers unparsed.
 */
package com.zallato.reader.infrastructure.service.responses;

import com.zallato.reader.model.library.core.ImageIds;
import java.util.List;

public class ProductServiceResponse extends BaseServiceResponse
{
	private String	title;
	private String	productID;
	private String	author;
	private String	downloadSize;
	private String	description;
	private String	orderInfo;
	private String	thumbnail;
	private String	price;
	private String	modifiedTime;
	/**
	 * This field is a primitive, so it is false unless it is set.
	 */
	private boolean	free;
	private List<ImageIds>	preview;
	
	public String getTitle()
	{
		return title;
	}
	
	public String getProductID()
	{
		return productID;
	}
	
	public String getAuthor()
	{
		return author;
	}
	
	public String getDownloadSize()
	{
		return downloadSize;
	}
	
	public String getDescription()
	{
		return description;
	}
	
	public String getOrderInfo()
	{
		return orderInfo;
	}
	
	public String getThumbnail()
	{
		return thumbnail;
	}
	
	public String getPrice()
	{
		return price;
	}
	
	public String getModifiedTime()
	{
		return modifiedTime;
	}
	
	public boolean isFree()
	{
		return free;
	}
	
	public List<ImageIds> getPreview()
	{
		return preview;
	}
	
}
