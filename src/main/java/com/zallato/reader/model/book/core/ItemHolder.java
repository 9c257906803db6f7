/*
 * A named item whose only added state is a Resource owner, set when it is built and replaceable
 * within the package.
 */
package com.zallato.reader.model.book.core;

/**
 * 这个类负责存放一个对象和对象owner的引用
 */
class ItemHolder extends NamedItem
{
    private Resource owner;

    ItemHolder(Resource owner)
    {
        setOwner(owner);
    }

    public Resource getOwner()
    {
        return owner;
    }

    void setOwner(Resource owner)
    {
        this.owner = owner;
    }
}
