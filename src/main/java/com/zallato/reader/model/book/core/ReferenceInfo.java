package com.zallato.reader.model.book.core;

/**
 * Describes a reference. Its type is set at construction; key, path and id stay null until set
 * from this package; index starts at 0 and is public.
 */
public class ReferenceInfo
{
    private ReferenceType type;
    private String key;
    private String path;
    private String id;
    public int index = 0;

    ReferenceInfo(ReferenceType referenceType)
    {
        setType(referenceType);
    }

    public ReferenceType getType()
    {
        return type;
    }

    void setType(ReferenceType referenceType)
    {
        this.type = referenceType;
    }

    void setKey(String key)
    {
        this.key = key;
    }

    public String getKey()
    {
        return key;
    }

    void setPath(String path)
    {
        this.path = path;
    }

    public String getPath()
    {
        return path;
    }

    void setId(String id)
    {
        this.id = id;
    }

    public String getId()
    {
        return id;
    }

    /**
     * The part of the path after the last '/', the whole path when it has none.
     */
    public String getFileName()
    {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The part of the path before the last '/', "" when it has none.
     */
    public String getFolder()
    {
        return path.lastIndexOf('/') < 0 ? "" : path.substring(0, path.lastIndexOf('/'));
    }
}
