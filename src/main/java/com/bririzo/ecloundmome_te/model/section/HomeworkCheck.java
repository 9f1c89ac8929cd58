/*
 * Takes every field and the completion rule from the preparation check and changes only the title
 * suffix after the course name.
 */
package com.bririzo.ecloundmome_te.model.section;

import java.io.Serializable;

/**
 * 作业检查, 内容同备课检查
 */
public class HomeworkCheck extends PreparationCheck implements Serializable {

    @Override
    public String getTitle() {
        return getCourseName() + "作业检查";
    }
}
