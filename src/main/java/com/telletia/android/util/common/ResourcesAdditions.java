package com.telletia.android.util.common;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Helpers for reading extras bundles from XML resources.
 */
public final class ResourcesAdditions{

    /**
     * Returns the resources extras data specify by xml file.
     *
     * @param resources The resources in which to access the resource extra data.
     * @param resid The resource identifier to load the data from.
     * @return A new bundle containing the extras data from the xml file.
     * @throws android.content.res.Resources.NotFoundException
     *             Throws NotFoundException if the given ID does not exist or
     *             error occurs during reading.
     */
    public static Bundle getResourcesExtras(Resources resources, int resid)
            throws Resources.NotFoundException {
        // Expects the root element to be named "extras".
        return getResourcesExtras(resources, "extras", resid);
    }

    /**
     * Returns the resources extras data specify by xml file.
     *
     * @param resources The resources in which to access the resource extra data.
     * @param tagname The expected tag start of the extras xml (i.e. 'extras')
     * @param resid The resource identifier to load the data from.
     * @return A new bundle containing the extras data from the xml file.
     * @throws android.content.res.Resources.NotFoundException
     *             Throws NotFoundException if the given ID does not exist or
     *             error occurs during reading.
     */
    public static Bundle getResourcesExtras(Resources resources, String tagname, int resid)
            throws Resources.NotFoundException {
        // Every failure reaches the caller as Resources.NotFoundException, with the parsing error
        // attached as its cause.
        try {
            XmlResourceParser element = resources.getXml(resid);
            try {
                int event;

                // Find the start tag
                do {
                    // Skips the document start, whitespace and comments up to the first element.
                    // Reaching the end first is an error.
                    event = element.next();
                } while (event != XmlPullParser.START_TAG && event != XmlPullParser.END_DOCUMENT);
                if (event != XmlPullParser.START_TAG) {
                    throw new XmlPullParserException("No start tag found");
                }

                // Must match the expected tagname
                if (!element.getName().equals(tagname)) {
                    throw new XmlPullParserException("Unknown start tag. Should be '" + tagname + "'");
                }

                // Read the extra nodes
                Bundle extras = new Bundle();
                // Reads the root's child extra elements into the bundle.
                resources.parseBundleExtras(element, extras);
                return extras;
            } catch (Exception e) {
                // Pass the error on as Resources.NotFoundException
                Resources.NotFoundException nfe = new Resources.NotFoundException();
                nfe.initCause(e);
                throw nfe;
            }
        } catch (Resources.NotFoundException e) {
            throw e;
        }
    }
}
