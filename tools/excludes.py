#!/usr/bin/env python3
"""Recomputes the compiler's excludes in pom.xml: the Java files under src/main/java that do not compile yet.

Run from the project's root after `mvn -q clean process-sources` (AAR and Kotlin classes in target/classes,
no app classes). It compiles every Java source with javac, drops the files that have errors, and repeats
until the rest compiles; the dropped files become the <excludes> list.
"""
import re
import subprocess
import sys

subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-DincludeScope=compile',
                '-Dmdep.outputFile=target/compile-classpath.txt'], check=True)
cp = open('target/compile-classpath.txt').read().strip() + ':target/classes'
find = lambda *a: subprocess.check_output(['find', *a, '-name', '*.java']).decode().split()
sources = sorted(find('src/main/java'))
others = find('stubs', 'target/generated-sources/r')
kept = set(sources)
while True:
    with open('target/excludes-files.txt', 'w') as f:
        f.write('\n'.join(sorted(kept) + others))
    run = subprocess.run(['javac', '-d', 'target/excludes-check', '-cp', cp, '-sourcepath', 'target/no-sourcepath',
                          '-proc:none', '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8',
                          '@target/excludes-files.txt'], capture_output=True, text=True)
    bad = set(re.findall(r'^(src/main/java/\S+\.java):\d+: error', run.stderr, re.M))
    if not bad:
        if run.returncode:
            sys.exit(run.stderr)
        break
    kept -= bad
excluded = [f[len('src/main/java/'):] for f in sources if f not in kept]
pom = open('pom.xml').read()
start = pom.index('          <excludes>\n') + len('          <excludes>\n')
end = pom.index('          </excludes>')
pom = pom[:start] + ''.join('            <exclude>%s</exclude>\n' % f for f in excluded) + pom[end:]
open('pom.xml', 'w').write(pom)
print('%d compile, %d excluded' % (len(kept), len(excluded)))
