/*
 * Standalone generator, run through main, that builds an Android dimens resource in memory. It
 * holds a dp entry and an sp entry for each value from 0 to 300 inclusive. writeFile then
 * overwrites the target file with it.
 */
package com.galvenex.fangjilu.tools;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

//dimens.xml生成器
public class DimensTool {
    public static void main(String[] args) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
        stringBuilder.append("<resources>\n");
        for (int i = 0; i <= 300; i++) {
            stringBuilder.append("<dimen name=\"dp_" + i + "\">");
            stringBuilder.append(i);
            stringBuilder.append("dp</dimen>");
            stringBuilder.append("\n");
            stringBuilder.append("<dimen name=\"sp_" + i + "\">");
            stringBuilder.append(i);
            stringBuilder.append("sp</dimen>");
            stringBuilder.append("\n");
        }
        stringBuilder.append("</resources>");
        // The path is relative to the working directory, so the tool must be run from the project
        // root to reach the app module's values folder.
        writeFile("./app/src/main/res/values/dimens.xml", stringBuilder.toString());
    }

    public static void writeFile(String filePath, String content) {

        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new BufferedWriter(new FileWriter(filePath)));
            writer.println(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (writer != null) {
            writer.close();
        }
    }

}
