/*
 * Holds one font's display name, font file name, mime type and preview image name in public fields
 * that anyone can change; only the name and file have getters, and toString prints all four.
 */
package com.dorvivio.android.font.bel.arabic;

/**
 * One font of the list, as read from its descriptor under assets/xml.
 */
public class FontEntry
{
    public String displayName;
    public String fileName;
    public String mime;
    public String imageName;

    /**
     * Stores the four values as given, with no null or empty checks, so a descriptor with no
     * display name can yield an empty name.
     */
    public FontEntry(String displayName, String fileName, String mime, String imageName)
    {
        this.displayName = displayName;
        this.fileName = fileName;
        this.mime = mime;
        this.imageName = imageName;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public String getFileName()
    {
        return fileName;
    }

    public String toString()
    {
        return "FontEntry [displayName=" + displayName + ", fileName=" + fileName + ", mime=" + mime
                + ", imageName=" + imageName + "]";
    }
}
