package app.book.model;

import java.util.List;

import app.common.util.StringDecoder;

public class ChapterList {

    public boolean flag;
    public List<ChapterEntity> chapters;

    public ChapterList(boolean flag, List<ChapterEntity> chapters){
        this.flag = flag;
        this.chapters = chapters;
    }

    public List<ChapterEntity> getChapters() {
        return chapters;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") +
                this.flag +
                StringDecoder.decode("") +
                this.chapters +
                "}";
    }

    public boolean isFlag() {
        return flag;
    }
}
