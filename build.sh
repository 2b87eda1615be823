# Builds the app, links its resources with aapt2, runs the tests.
set -e
M=~/.m2/repository
mvn -q test-compile
cd target
awk -F'[ ;]+' '/ class /{t=$6}/ int /{print "com.sellerex.books101958:"t"/"$5" = "$7}' ../src/main/java/com/sellerex/books101958/R.java >ids.txt
aapt2 compile --dir ../src/main/res -o res.zip
aapt2 link -o res.apk -I $M/org/robolectric/android-all/14-robolectric-10818077/*.jar --manifest ../src/main/AndroidManifest.xml --stable-ids ids.txt res.zip
cd test-classes
jar xf $M/androidx/test/monitor/*/*.aar classes.jar
jar xf classes.jar
cd ../..
mvn test
