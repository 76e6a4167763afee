#!/usr/bin/env bash
# Makes R.java for the app and for every unpacked AAR, and the resources apk that Robolectric reads.
# Run by Maven (antrun, generate-sources) from the project's root:
#   tools/aapt.sh <target dir> <classes dir> <test classes dir>
# Each AAR that Maven copied to <target>/aar-files is unpacked to <target>/aars/<name>; its classes.jar is
# unpacked into the classes dir (so it is on the compile and test class path) and its res/ goes to aapt.
set -euo pipefail
target=$1
aars=$target/aars
mkdir -p "$aars" "$target/test-aars" "$2" "$3"
for f in "$target"/aar-files/*.aar "$target"/test-aar-files/*.aar; do
  name=$(basename "$f" .aar)
  case "$f" in */test-aar-files/*) dir=$target/test-aars/$name dest=$3 ;; *) dir=$aars/$name dest=$2 ;; esac
  [ -d "$dir" ] && continue
  unzip -q -o "$f" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$dest"; fi
done
gen=$target/generated-sources/r
mkdir -p "$gen"
args=()
pkgs=()
for d in "$aars"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$d/res" ]; then
    # Debian's aapt 1 rejects <id name="x"/> and a format on an android: attribute in some AARs' values.xml.
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
    args+=(-S "$d/res")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  $( [ -d src/main/assets ] && echo "-A src/main/assets" ) -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" -F "$target/app.ap_"
