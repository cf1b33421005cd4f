#!/bin/sh
# Build step run by Maven (antrun, generate-sources): unpacks each AAR that Maven copied to
# $1, puts its classes into $2 (target/classes), and has Debian's aapt make the R classes in $3
# and the resource apk $4 that Robolectric loads, from src/main/res and every AAR's res.
set -e
aars=$1 classes=$2 rdir=$3 apk=$4
mkdir -p "$classes" "$rdir" "$(dirname "$apk")"
res='' pkgs=''
for aar in "$aars"/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && mkdir -p "$d" && (cd "$d" && unzip -qo "$aar")
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
  done
  if [ -d "$d/res" ]; then
    # aapt v1 rejects <id name="x"/>; it takes the same id as an item.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=\("[^"]*"\) *\/>/<item type="id" name=\1\/>/g' {} +
    res="$res -S $d/res"
  fi
  # R only for the libraries whose classes read their own R: R for all makes javac slow.
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -aq "$(echo "$p" | tr . /)/R\\$"; then
    pkgs="$pkgs:$p"
  fi
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res \
  --extra-packages "${pkgs#:}" -J "$rdir" -F "$apk"
