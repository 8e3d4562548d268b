#!/usr/bin/env python3
"""Writes res/values/public.xml: each resource name that the resources define and that an id-holder
class of the unnamed package fixes to a number (public static final int x = 2131...;) keeps that
number, so that R and those classes agree.
  public.py <unnamed source folder> <public.xml to write> <ids.xml to write> <res folder> ...
It also writes ids.xml, declaring each id that the first res folder makes with @+id/ in its files:
aapt (version 1) checks public.xml before it reads those files.
"""
import os
import re
import sys

# Attributes are left out: aapt (version 1) gives them the first type id, and no code reads the
# numbers that Attr2, AttrIds2 and AttrRes give them.
TYPES = {0x03: "array", 0x06: "color", 0x07: "dimen", 0x0a: "id", 0x0b: "integer",
         0x0d: "layout", 0x11: "raw", 0x12: "string", 0x13: "style"}
VALUE_TAGS = {"string-array": "array", "integer-array": "array", "array": "array", "attr": "attr",
              "color": "color", "dimen": "dimen", "integer": "integer", "string": "string",
              "style": "style", "bool": "bool", "plurals": "plurals", "drawable": "drawable",
              "enum": "id", "flag": "id"}

source, output, ids_output, folders = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4:]

numbers = {}
for name in sorted(os.listdir(source)):
    if not name.endswith(".java"):
        continue
    text = open(os.path.join(source, name), encoding="utf-8").read()
    # fields given their value where they are declared, and blank finals set in a static block
    for field, value in re.findall(r"\b(\w+)\s*=\s*(0[xX][0-9a-fA-F]+|\d+)\s*;", text):
        value = int(value, 0)
        kind = TYPES.get((value >> 16) & 0xff) if value >> 24 == 0x7f else None
        if kind:
            numbers.setdefault((kind, field), value)

defined = set()
own_ids = set()
for folder in folders:
    for sub in os.listdir(folder):
        kind = sub.split("-")[0]
        for file in os.listdir(os.path.join(folder, sub)):
            path = os.path.join(folder, sub, file)
            if kind == "values":
                text = open(path, encoding="utf-8").read()
                for tag, rest in re.findall(r"<([\w-]+)\s([^>]*?)/?>", text):
                    named = re.search(r'\bname="([^"]+)"', rest)
                    if not named:
                        continue
                    typed = re.search(r'\btype="([^"]+)"', rest)
                    if tag == "item" and typed:
                        defined.add((typed.group(1), named.group(1)))
                    elif tag in VALUE_TAGS and not named.group(1).startswith("android:"):
                        defined.add((VALUE_TAGS[tag], named.group(1)))
            else:
                defined.add((kind, file.split(".")[0]))
            if file.endswith(".xml"):
                text = open(path, encoding="utf-8").read()
                made = set(re.findall(r"@\+id/([\w.]+)", text))
                defined.update(("id", name) for name in made)
                if folder == folders[0]:
                    own_ids.update(made)

lines = ['<?xml version="1.0" encoding="utf-8"?>',
         "<!-- Made by app/public.py at each build: do not edit. -->", "<resources>"]
used = set()
for kind, name in sorted(defined):
    value = numbers.get((kind, name.replace(".", "_")))
    if value is not None and value not in used:
        used.add(value)
        lines.append('    <public type="%s" name="%s" id="0x%08x" />' % (kind, name, value))
lines.append("</resources>")
text = "\n".join(lines) + "\n"
if not os.path.exists(output) or open(output, encoding="utf-8").read() != text:
    with open(output + ".tmp", "w", encoding="utf-8") as out:
        out.write(text)
    os.replace(output + ".tmp", output)

os.makedirs(os.path.dirname(ids_output), exist_ok=True)
with open(ids_output, "w", encoding="utf-8") as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    out.writelines('    <item type="id" name="%s" />\n' % name for name in sorted(own_ids))
    out.write("</resources>\n")
