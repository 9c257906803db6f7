/*
 * Holds four lists for callers to read back through the getters. Each setter stores the list it is
 * given, not a copy, and each getter returns that same list, so a change made through either side
 * shows on the other. Every list is null until its setter has run.
 */
package com.zallato.reader.model;

import com.zallato.reader.model.library.core.Book;
import com.zallato.reader.model.library.core.BulletinMessage;
import com.zallato.reader.model.library.core.FavoriteInfo;
import com.zallato.reader.model.library.core.HighlightInfo;

import java.util.List;

/**
 * 这个类 存放库中各种信息的载体
 * 第一个List用来存放书籍信息
 * 第二个List用来存放收藏信息
 * 第三个List用来存放所有高亮信息
 * 第四个List是公告信息
 */
public class LibraryData
{
    /**
     * No list is created here, so a getter called before its setter returns null.
     */
    private List<Book> bookList;
    private List<FavoriteInfo> favoriteList;
    private List<HighlightInfo> highlightList;
    private List<BulletinMessage> messageList;

    public List<Book> getBookList()
    {
        return bookList;
    }

    public List<FavoriteInfo> getFavoriteList()
    {
        return favoriteList;
    }

    public List<HighlightInfo> getHighlightList()
    {
        return highlightList;
    }

    public List<BulletinMessage> getMessageList()
    {
        return messageList;
    }

    public void setBookList(List<Book> bookList)
    {
        this.bookList = bookList;
    }

    public void setFavoriteList(List<FavoriteInfo> favoriteList)
    {
        this.favoriteList = favoriteList;
    }

    public void setHighlightList(List<HighlightInfo> highlightList)
    {
        this.highlightList = highlightList;
    }

    public void setMessageList(List<BulletinMessage> messageList)
    {
        this.messageList = messageList;
    }
}
