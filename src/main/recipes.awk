# Writes the recipe strings for aapt: line N of recipes.txt (title|ingredients|directions) becomes breakfastNNN.
BEGIN { FS = "|"; print "<resources>" }
{
    gsub(/&/, "\\&amp;"); gsub(/'/, "\\'"); gsub(/</, "\\&lt;")
    k = sprintf("breakfast%03d", NR)
    printf "<string name=\"%s_id\">%s</string><string name=\"%s_img_id\">%s</string>\n", k, k, k, k
    printf "<string name=\"%s_title\">%s</string><string name=\"%s_ingredient\">%s</string><string name=\"%s_cook\">%s</string>\n", k, $1, k, $2, k, $3
}
END { print "</resources>" }
