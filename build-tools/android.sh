#!/usr/bin/env bash
# Android build steps that Maven has no plugin for here (run in generate-sources):
#  - unpacks each AAR's classes (and libs/*.jar) into target/classes (test AARs into target/test-classes);
#  - compiles the AARs' res/ and src/main/res with aapt2 and links them against Debian's
#    framework-res.apk into target/resources.apk, writing R.java for the app and every library;
#  - compiles the R classes with javac into target/classes;
#  - writes Robolectric's test_config.properties so that tests find the linked resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aar" "$T/aar-res" "$T/r-gen"

unpack() { # $1 aar, $2 destination of classes
  local aar=$1 dest=$2 name dir
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    touch "$dir/.done"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    local stamp=$dest/.unpacked-$name-$(basename "$jar")
    [ -f "$stamp" ] && continue
    unzip -q -o "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF'
    for m in "$dest"/META-INF/*.kotlin_module; do
      [ -f "$m" ] || continue
      case "$(basename "$m")" in aar-*) ;; *) mv "$m" "$dest/META-INF/aar-$name-$(basename "$m")";; esac
    done
    touch "$stamp"
  done
}

LIB_RES=()
PACKAGES=()
for aar in $(tr ':' '\n' < "$T/aars.txt"); do
  unpack "$aar" "$T/classes"
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$T/aar-res/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$T/aar-res/$name.zip"
    LIB_RES+=(-R "$T/aar-res/$name.zip")
    PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
if [ -f "$T/test-aars.txt" ]; then
  for aar in $(tr ':' '\n' < "$T/test-aars.txt"); do unpack "$aar" "$T/test-classes"; done
fi

rm -f "$T/app-res.zip"
aapt2 compile --dir src/main/res -o "$T/app-res.zip"
EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
rm -rf "$T/r-gen.new"; mkdir -p "$T/r-gen.new"
aapt2 link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  --java "$T/r-gen.new" --extra-packages "$EXTRA" "${LIB_RES[@]}" -R "$T/app-res.zip" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) -o "$T/resources.apk"

# Recompile R only when the ids changed.
if ! diff -rq "$T/r-gen.new" "$T/r-gen" >/dev/null 2>&1 || [ ! -f "$T/classes/com/zenvoria/android/main/R.class" ]; then
  rm -rf "$T/r-gen"; mv "$T/r-gen.new" "$T/r-gen"
  find "$T/r-gen" -name R.java > "$T/r-files.txt"
  javac -J-Xmx2g -nowarn -encoding UTF-8 -d "$T/classes" @"$T/r-files.txt"
else
  rm -rf "$T/r-gen.new"
fi

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.zenvoria.android.main
PROPS
