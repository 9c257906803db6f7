/*
 * Named object whose properties are read by key and converted on demand. Each getter finds the
 * entry in properties, casts it to ValueItem and reads its valueItem as text, map, reference or
 * wrapper. Every getter returns a neutral value when the key is absent, so a missing entry cannot
 * be told apart from a stored false or 0. Name and title are plain fields, kept apart from the
 * properties.
 */
package com.zallato.reader.model.book.core;

class PropertyHolder extends NamedItem {
	private String name;
	private String title;
	public EntryItem properties;

	public PropertyHolder() {
		this.properties = EntryItem.create(this);
	}

	/**
	 * A missing key or null text gives false; otherwise Boolean.parseBoolean decides, so "TRUE" is
	 * true and "1" is false.
	 */
	public boolean getBoolean(String key) {
		Object localObject = this.properties.findByKey(key);
		if (localObject == null)
			return false;
		boolean flag;
		if (((ValueItem) localObject).valueItem.getText() == null)
			flag = false;
		else
			flag = Boolean.parseBoolean(((ValueItem) localObject).valueItem
					.getText());
		return flag;
	}

	/**
	 * Text such as "12.5" gives 12.5, while text that is not a number throws NumberFormatException
	 * instead of falling back to 0.
	 */
	public double getDouble(String key) {
		Object localObject = this.properties.findByKey(key);
		if (localObject == null)
			return 0.0D;
		double d;
		if (((ValueItem) localObject).valueItem.getText() == null)
			d = 0.0D;
		else
			d = Double.parseDouble(((ValueItem) localObject).valueItem.getText());
		return d;
	}

	/**
	 * Integer.parseInt accepts only whole numbers, so "3" gives 3 but "3.0" throws
	 * NumberFormatException.
	 */
	public int getInt(String key) {
		Object localObject = this.properties.findByKey(key);
		if (localObject == null)
			return 0;
		int i;
		if (((ValueItem) localObject).valueItem.getText() == null)
			i = 0;
		else
			i = Integer.parseInt(((ValueItem) localObject).valueItem.getText());
		return i;
	}

	public String getName() {
		return this.name;
	}

	public PropertyMap getMap(String key) {
		Object localObject1 = this.properties.findByKey(key);
		PropertyMap localPropertyMap;
		if (localObject1 == null)
			localPropertyMap = null;
		else
			localPropertyMap = ((ValueItem) localObject1).valueItem.getMap();
		return localPropertyMap;
	}

	public Reference getReference(String key) {
		Object localObject1 = this.properties.findByKey(key);
		Reference localReference;
		if (localObject1 == null)
			localReference = null;
		else
			localReference = ((ValueItem) localObject1).valueItem.getReference();
		return localReference;
	}

	public String getString(String key) {
		Object localObject1 = this.properties.findByKey(key);
		String str;
		if (localObject1 == null)
			str = null;
		else
			str = ((ValueItem) localObject1).valueItem.getText();
		return str;
	}

	public String getTitle() {
		return this.title;
	}

	public WrapperItem getValue(String key) {
		Object localObject1 = this.properties.findByKey(key);
		WrapperItem localWrapperItem;
		if (localObject1 == null)
			localWrapperItem = null;
		else
			localWrapperItem = ((ValueItem) localObject1).valueItem.properties;
		return localWrapperItem;
	}

	void setName(String paramString) {
		this.name = paramString;
	}

	public void setTitle(String paramString) {
		this.title = paramString;
	}
}
