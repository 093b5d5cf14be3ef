/*
 * Sorts a mixed list of BookCommentBean and BookMark by their section index strings, parsed into
 * int arrays. It compares the first values and then the second; later values are ignored. Objects
 * of any other type keep an empty index string.
 */
package com.fensazo.mobile.reader.bookmark;

import com.fensazo.mobile.cache.db.bean.BookMark;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.entity.home.BookCommentBean;

import java.util.Comparator;

public class DrawMindComparator implements Comparator<Object> {
    @Override
    public int compare(Object obj1, Object obj2) {
        String markIndex1 = "";
        String markIndex2 = "";
        if (obj1 instanceof BookCommentBean) {
            markIndex1 = ((BookCommentBean) obj1).getSectionIndex();
        } else if (obj1 instanceof BookMark) {
            markIndex1 = ((BookMark) obj1).getSection_index();
        }

        if (obj2 instanceof BookCommentBean) {
            markIndex2 = ((BookCommentBean) obj2).getSectionIndex();
        } else if (obj2 instanceof BookMark) {
            markIndex2 = ((BookMark) obj2).getSection_index();
        }
        int[] mark1 = StringUtils.parseStringToIntArray(markIndex1);
        int[] mark2 = StringUtils.parseStringToIntArray(markIndex2);


        // Example: {2, 11, 13} against {2, 5, 7} has equal first values, so 11 - 5 = 6 places the
        // first after the second.
        if (mark1[0] == mark2[0]) {
            return mark1[1] - mark2[1];
        }
        return mark1[0] - mark2[0];
    }
}
