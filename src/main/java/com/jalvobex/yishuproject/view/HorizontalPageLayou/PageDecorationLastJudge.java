/*
 * Tells a page decoration whether an item position ends a page, column or row.
 */
package com.jalvobex.yishuproject.view.HorizontalPageLayou;

/**
 * Last decoration judge
 */
public interface PageDecorationLastJudge {

    boolean isPageLast(int itemPos);

    boolean isLastColumn(int itemPos);

    boolean isLastRow(int itemPos);
}
