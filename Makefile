all:
	javac -d classes $(shell find src/main/java stubs -name "*.java")

test: all
	bash src/test/run.sh
