/*
 * Holds one note together with its book, passage, author, praise and reply counts, and lists of
 * praises and replies, and gives it identity by id alone. equals and hashCode read only id, so a
 * copy with a changed note text, praise count or reply list still matches the original, while a
 * note whose id is null matches nothing but itself. The setters only assign, with no check on
 * noteType or on counts against list sizes.
 */
package com.fensazo.mobile.http.entity.home;

import com.fensazo.mobile.http.entity.challenge.PraiseInfoBean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * One note on a book: a line, a comment or a bookmark (noteType 1, 2, 3). The section fields say
 * which passage it sits on (chapter id, title, text and the position string of the selection).
 * It is passed between screens as Serializable, so its lists must hold Serializable items.
 */
public class BookCommentBean implements Serializable {

    /**
     * The single key behind equals and hashCode. Set it before adding the note to a HashSet or
     * using it as a HashMap key, because setting it later changes the hash and leaves the entry
     * unreachable.
     */
    private String id;
    private String bookId;
    private String bookName;
    private String bookAuthor;
    private String bookCover;
    /**
     * A plain int that the setter does not check, so a value outside 1 to 3 is stored as given.
     */
    private int noteType;// 1: 划线, 2: 评论, 3: 书签
    private String note;
    private int status;
    /**
     * A primitive int, so a note read without a chapter id has 0 here rather than null.
     */
    private int sectionChapterId;
    private String sectionTitle;
    private String sectionContent;
    /**
     * Kept as an opaque String; this class never parses it.
     */
    private String sectionIndex;// 选中段落的位置
    private String userId;
    private String userName;
    private String userAvatar;
    private int userLevel;
    /**
     * Boxed, unlike userLevel, so it can be null when no VIP level came with the note; unboxing it
     * then throws NullPointerException.
     */
    private Integer vipLevel;
    private boolean praised;
    /**
     * praiseNum and commentNum are separate ints, not derived from the sizes of praiseList or
     * commentList, and nothing here keeps the counts and lists in step.
     */
    private int praiseNum;
    private int commentNum;
    private long createTime;
    private long updateTime;
    /**
     * Java serialization of a note also writes each list element, so PraiseInfoBean must implement
     * Serializable; otherwise writing a note with a non-empty list throws
     * NotSerializableException.
     */
    private List<PraiseInfoBean> praiseList;
    /**
     * CommentListBean implements Serializable for that reason; a null list is written as null.
     */
    private List<CommentListBean> commentList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookAuthor() {
        return bookAuthor;
    }

    public void setBookAuthor(String bookAuthor) {
        this.bookAuthor = bookAuthor;
    }

    public String getBookCover() {
        return bookCover;
    }

    public void setBookCover(String bookCover) {
        this.bookCover = bookCover;
    }

    public int getNoteType() {
        return noteType;
    }

    public void setNoteType(int noteType) {
        this.noteType = noteType;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSectionChapterId() {
        return sectionChapterId;
    }

    public void setSectionChapterId(int sectionChapterId) {
        this.sectionChapterId = sectionChapterId;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public String getSectionContent() {
        return sectionContent;
    }

    public void setSectionContent(String sectionContent) {
        this.sectionContent = sectionContent;
    }

    public String getSectionIndex() {
        return sectionIndex;
    }

    public void setSectionIndex(String sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public Integer getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(Integer vipLevel) {
        this.vipLevel = vipLevel;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public List<PraiseInfoBean> getPraiseList() {
        return praiseList;
    }

    public void setPraiseList(List<PraiseInfoBean> praiseList) {
        this.praiseList = praiseList;
    }

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentListBean> commentList) {
        this.commentList = commentList;
    }

    /**
     * A saved note is known by its id: a screen handed a copy (a result between screens) finds the
     * note in its own list with it. A note not saved yet (no id) is only equal to itself.
     */
    @Override
    public boolean equals(Object o) {
        // Identity is checked first, so a note with a null id still equals itself and can be found
        // with indexOf, or removed, from its own list.
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass never equals a BookCommentBean. A
        // null own id returns false here, so two unsaved notes never match each other.
        if (o == null || getClass() != o.getClass() || id == null) {
            return false;
        }
        // Compares only ids: a note with id "42" equals a copy with id "42" even when that copy's
        // praiseNum went from 3 to 4 on another screen.
        return id.equals(((BookCommentBean) o).id);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode returns 0 for a null id, so every unsaved note lands in one hash
        // bucket. This still keeps the contract with equals, because equal notes are either the
        // same object or share an id.
        return Objects.hashCode(id);
    }

    /**
     * 回复: one reply under the note, from one user to another (toUserId empty when it is no
     * answer to someone).
     */
    public static class CommentListBean implements Serializable {

        private String id;
        private String comment;
        private String fromUserId;
        private String fromUserName;
        private String toUserId;
        private String toUserName;
        private String resourceId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getFromUserId() {
            return fromUserId;
        }

        public void setFromUserId(String fromUserId) {
            this.fromUserId = fromUserId;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public void setFromUserName(String fromUserName) {
            this.fromUserName = fromUserName;
        }

        public String getToUserId() {
            return toUserId;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        public String getToUserName() {
            return toUserName;
        }

        public void setToUserName(String toUserName) {
            this.toUserName = toUserName;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }
    }
}
