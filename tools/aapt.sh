#!/usr/bin/env bash
# Makes R for the app and every library, and the resource APK, with Debian's aapt from src/main/res and
# the AARs that Maven copied into target/aars; puts the AARs' classes on the class path (target/classes)
# and tells Robolectric where the APK and manifest are.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
aars=target/aars
for file in $aars/*.aar; do
  dir=${file%.aar}
  [ -d "$dir" ] || unzip -qo "$file" -d "$dir"
done
# aapt (v1) refuses three things in these AARs: bare <id> items, format= on android: attrs, @id/ forward references.
find $aars -path '*/res/values*' -name '*.xml' -exec sed -i -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
  -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
find $aars -path '*/res/layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
res=(-S src/main/res)
packages=()
for aar in $aars/*/; do
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
  [ -f "$aar/classes.jar" ] && (mkdir -p target/classes && cd target/classes && unzip -qo "$base/$aar/classes.jar")
done
rm -rf target/classes/META-INF
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F target/app.ap_
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$base/target/app.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy
EOF
