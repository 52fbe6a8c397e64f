// Stand-in for the Album library's choice-mode step (com.yanzhenjie.album.api.choice.Choice).
package com.yanzhenjie.album.api.choice;

public interface Choice<Multiple> {

    Multiple multipleChoice();
}
