/*
 * Declares the three page kinds QPPageIMG, QPPagePDF and QPPageHTML.
 */
package com.zallato.reader.model.book.core;

public enum PageType
{
    QPPageIMG,
    QPPagePDF,
    QPPageHTML
}
