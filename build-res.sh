#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that the dependency plugin copied to
# target/aars, builds the resource table with Debian's aapt and generates R, then puts the AARs'
# classes in target/classes and tells Robolectric where the manifest and resources are.
set -euo pipefail
cd "$(dirname "$0")"
T=target
mkdir -p $T/aar $T/assets $T/classes $T/generated-sources/r
res=(-S src/main/res)
packages=()
for aar in $T/aars/*.aar; do
    dir=$T/aar/$(basename "$aar" .aar)
    [ -d "$dir" ] || unzip -q -o "$aar" -d "$dir"
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." $T/assets/
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
old=$( { md5sum < $T/generated-sources/r/com/emerson/checkncharge/R.java; } 2>/dev/null || true)
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A $T/assets \
    -F $T/checkncharge.apk -m -J $T/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The app keeps its own androidx.appcompat.R$string (src/main/java): drop the generated one.
sed -i '/public static final class string {/,/^    }/d' $T/generated-sources/r/androidx/appcompat/R.java
# Classes compiled against changed ids would keep the old inlined numbers.
if [ "$old" != "$(md5sum < $T/generated-sources/r/com/emerson/checkncharge/R.java)" ]; then
    rm -rf $T/classes && mkdir -p $T/classes
fi
for dir in $T/aar/*/; do
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes -x "META-INF/*" 2>/dev/null || true
done
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/checkncharge.apk
android_custom_package=com.emerson.checkncharge
EOF
