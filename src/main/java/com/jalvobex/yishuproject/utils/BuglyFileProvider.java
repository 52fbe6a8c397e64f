/*
 * Inherits all FileProvider behaviour unchanged; the subclass adds no code.
 */
package com.jalvobex.yishuproject.utils;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
