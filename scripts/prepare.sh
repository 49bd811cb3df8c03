#!/usr/bin/env bash
# Build step run by Maven (generate-sources): lays out the listed sources, the AAR classes and the
# R classes and resource APK that Debian's aapt2 makes from src/main/res and the AARs' res.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
cd "$base"

# 1. the listed files of src/main/java (sources.txt, one path a line; # starts a comment)
rm -rf "$target/listed-src"
mkdir -p "$target/listed-src"
{ grep -v '^\s*\(#\|$\)' sources.txt || true; } | (cd src/main/java && xargs -r cp --parents -t "$target/listed-src")

# 2. each AAR's classes.jar (and libs/*.jar) into target/classes, once per AAR
mkdir -p "$target/classes" "$target/aar"
for file in "$target"/aar-files/*.aar; do
  dir="$target/aar/$(basename "$file" .aar)"
  if [ ! -d "$dir" ]; then
    unzip -qo "$file" -d "$dir"
    # this aapt predates the <id name=".."/> short form of newer AARs
    find "$dir" -path '*/res/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  fi
done
for aar in "$target"/aar/*/; do
  stamp="$aar/.laid"
  [ -e "$stamp" ] && continue
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -e "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null || true
    # Kotlin finds the top-level functions of an AAR (bundleOf ...) through its module file
    [ -e "$jar" ] && unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true
  done
  touch "$stamp"
done

# 3. aapt2: R classes for the app, its other R packages and every AAR package; the resource APK
#    (with the assets of src/main/assets).
#    aapt2, not aapt: aapt forces attr to type 0x01, while the ids that the code holds as numbers
#    (res/values/public.xml) have anim there. Each AAR's res is compiled once; later inputs override.
gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
flat="$target/res-flat"
mkdir -p "$flat"
res_args=()
packages=$(grep -v '^\s*\(#\|$\)' scripts/r-packages.txt | paste -sd:)
for aar in "$target"/aar/*/; do
  name=$(basename "$aar")
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    [ -e "$flat/$name.zip" ] || aapt2 compile --dir "$aar/res" -o "$flat/$name.zip"
    res_args+=(-R "$flat/$name.zip")
  fi
  if [ -f "$aar/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
  fi
done
rm -f "$flat/app.zip"
aapt2 compile --dir src/main/res -o "$flat/app.zip"
aapt2 link --auto-add-overlay --no-version-vectors \
  --manifest src/main/AndroidManifest.xml "${res_args[@]}" -R "$flat/app.zip" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --java "$gen" --extra-packages "$packages" \
  -o "$target/resources.ap_"

# 4. where Robolectric finds the manifest and the resource APK
mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.normetra.cameraorpcts
PROPS
